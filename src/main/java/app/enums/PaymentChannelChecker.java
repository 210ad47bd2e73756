/*
 * Tests whether every channel in a list reports the single provider string compared below.
 */
package app.enums;

import asia.diningcity.android.model.DCPaymentChannelModel;

import java.util.List;

public final class PaymentChannelChecker {
    /**
     * A null or empty list, or any null element, gives false; otherwise every provider must match
     * ignoring case. Elements must be DCPaymentChannelModel, or the cast fails.
     */
    public static boolean isStripeOnly(List list) {
        if (list != null && !list.isEmpty()) {
            for (DCPaymentChannelModel next : (List<DCPaymentChannelModel>) list) {
                if (next == null || !"stripe".equalsIgnoreCase(next.getProvider())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
