// Stand-in for the cloud push SDK's Xiaomi channel registration (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/** Registers only on a device made by that vendor and with an app id and key; elsewhere it reports false. */
public final class MiPushRegister {
    private MiPushRegister() {
    }

    public static boolean register(Context context, String appId, String appKey) {
        return context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)
                && "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
