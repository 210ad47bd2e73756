// Stand-in for the cloud push SDK's push service (the SDK is not served by any registry here).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;

import java.util.UUID;

/**
 * Registration makes a device id on this machine (kept in the app's preferences, so it stays the
 * same across starts) and answers through the callback on the main thread. There is no push
 * server: messages reach the app when an intent is handed to its MessageReceiver.
 */
public class CloudPushService {
    static final String PREFS = "cloud_push_service";
    static final String KEY_DEVICE_ID = "device_id";

    private PushInitConfig config;
    private String deviceId;

    public void init(PushInitConfig config) {
        this.config = config;
    }

    public void register(Context context, final CommonCallback callback) {
        final Context appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        if (config == null || TextUtils.isEmpty(config.appKey)) {
            handler.post(() -> callback.onFailed("not_initialized", "init was not called with an app key"));
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        final String registered = id;
        handler.post(() -> {
            deviceId = registered;
            callback.onSuccess("registered device " + registered);
        });
    }

    /** Empty until register has answered. */
    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }
}
