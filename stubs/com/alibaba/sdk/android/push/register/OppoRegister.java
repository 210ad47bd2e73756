// Stand-in for the cloud push SDK's OPPO channel registration (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/** Registers only on a device made by that vendor and with an app key and secret; elsewhere it reports false. */
public final class OppoRegister {
    private OppoRegister() {
    }

    public static boolean register(Context context, String appKey, String appSecret) {
        return context != null && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret)
                && "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
