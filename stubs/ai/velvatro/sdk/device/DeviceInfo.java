// Stand-in for the deep-link SDK's device description (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

/**
 * Made by autoInstance. The device id is the system's Android id, or in simple-id mode a random id
 * made once on this device and kept in the SDK's preferences.
 */
public class DeviceInfo {
    private static DeviceInfo instance;

    private final String deviceId;

    private DeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public static synchronized DeviceInfo init(Context context, boolean simpleId) {
        String id = null;
        if (!simpleId) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (id == null) {
            SharedPreferences prefs = context.getSharedPreferences("velvatro_sdk", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", id).apply();
            }
        }
        instance = new DeviceInfo(id);
        return instance;
    }

    /** Null until autoInstance has run. */
    public static DeviceInfo getInstance() {
        return instance;
    }

    public void getRequestUserDataParams(JSONObject userData) throws JSONException {
        userData.put("device_id", deviceId);
        userData.put("os", "Android");
        userData.put("os_version", Build.VERSION.RELEASE);
        userData.put("model", Build.MODEL);
        userData.put("brand", Build.BRAND);
        userData.put("language", Locale.getDefault().toLanguageTag());
    }
}
