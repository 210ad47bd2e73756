// Stand-in for the cloud push SDK's GCM channel registration (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** Registers only where Google Play services is installed and a sender id is given; elsewhere it reports false. */
public final class GcmRegister {
    private GcmRegister() {
    }

    public static boolean register(Context context, String senderId, String applicationId, String projectId, String apiKey) {
        if (context == null || TextUtils.isEmpty(senderId)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
