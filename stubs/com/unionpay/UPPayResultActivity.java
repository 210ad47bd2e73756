// Stand-in for the UnionPay payment screen (the SDK is not served by any registry here): finishes at once, unpaid.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = UPPayAssistEx.nextResult;
        UPPayAssistEx.nextResult = "cancel";
        setResult("success".equals(result) ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("pay_result", result));
        finish();
    }
}
