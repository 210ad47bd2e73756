// Stand-in for the cloud push SDK's entry point (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * init keeps the configuration; the one CloudPushService registers against it.
 */
public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    private PushServiceFactory() {
    }

    public static void init(PushInitConfig config) {
        SERVICE.init(config);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
