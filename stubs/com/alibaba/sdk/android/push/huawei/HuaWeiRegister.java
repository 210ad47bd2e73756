// Stand-in for the cloud push SDK's Huawei channel registration (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;
import android.os.Build;

/** Registers only on a device made by that vendor; elsewhere it reports false. */
public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static boolean register(Application application) {
        return application != null && "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
