// Stand-in for the UnionPay payment SDK (not served by any registry here): billing is not rebuilt, every payment answers "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * startPay opens UPPayResultActivity for result with REQUEST_CODE (10); it answers through
 * onActivityResult with "pay_result" set to "cancel". Only a test's own call to setNextResult can
 * make the next payment answer something else.
 */
public final class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;
    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";

    static String nextResult = "cancel";

    private UPPayAssistEx() {
    }

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(context, UPPayResultActivity.class).putExtra(EXTRA_TN, tn).putExtra(EXTRA_MODE, mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    /** For tests only: the result the next payment answers with. */
    public static void setNextResult(String result) {
        nextResult = result;
    }
}
