// Stand-in for the Ping++ payment screen (the SDK is not served by any registry here): finishes at once, unpaid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = Pingpp.nextResult;
        Pingpp.nextResult = "cancel";
        Intent data = new Intent().putExtra("pay_result", result);
        if (!"success".equals(result)) {
            data.putExtra("error_msg", "user_cancelled").putExtra("extra_msg", "no payment service on this machine");
        }
        setResult("success".equals(result) ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}
