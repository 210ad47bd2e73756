// Stand-in for the cloud push SDK's Honor channel registration (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push;

import android.app.Application;
import android.os.Build;

/** Registers only on a device made by that vendor; elsewhere it reports false. */
public final class HonorRegister {
    private HonorRegister() {
    }

    public static boolean register(Application application) {
        return application != null && "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
