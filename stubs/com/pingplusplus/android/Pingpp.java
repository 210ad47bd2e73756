// Stand-in for the Ping++ payment SDK (not served by any registry here): billing is not rebuilt, every payment answers "cancel".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * createPayment opens PaymentActivity for result with REQUEST_CODE_PAYMENT; it answers through
 * onActivityResult with "pay_result" set to "cancel". Only a test's own call to setNextResult can
 * make the next payment answer something else.
 */
public final class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x7a1;
    public static final String EXTRA_CHARGE = "charge";

    static String nextResult = "cancel";
    static boolean sePay;

    private Pingpp() {
    }

    public static void useSEPay(boolean use) {
        sePay = use;
    }

    public static void createPayment(Activity activity, String charge) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PaymentActivity.class).putExtra(EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests only: the result the next payment answers with. */
    public static void setNextResult(String result) {
        nextResult = result;
    }
}
