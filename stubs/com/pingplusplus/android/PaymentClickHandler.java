// Stand-in for the Ping++ SDK's payment click handler (the SDK is not served by any registry here).
package com.pingplusplus.android;

import android.app.Activity;
import android.view.View;

/** A click starts the payment of the charge it holds; the answer comes as Pingpp's does. */
public class PaymentClickHandler {
    private final Activity activity;
    private final String charge;

    public PaymentClickHandler(Activity activity, String charge) {
        this.activity = activity;
        this.charge = charge;
    }

    public static void handleClick(PaymentClickHandler handler, View view) {
        Pingpp.createPayment(handler.activity, handler.charge);
    }
}
