/*
 * Adapts a RedemptionListener to the string-valued Level callback, so owner-row deeplink taps
 * reach onDeeplinkClick.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.Level;
import callbacks.RedemptionListener;

// Forwards string values to the wrapped listener.
class StringCallbackAdapter implements Level {
    public final RedemptionListener callback;

    public StringCallbackAdapter(RedemptionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onValue(String value) {
        // A null listener drops the value.
        if (callback != null) {
            callback.onDeeplinkClick(value);
        }
    }
}
