// Stand-in for the deep-link SDK's logger (the SDK's build is not served; the first commit holds only part of it).
package ai.velvatro.sdk.utils;

import android.util.Log;

/** Writes to the Android log once enableLogger has been called. */
public final class VelvaTroLogger {
    private static final String TAG = "VelvaTro";
    public static boolean enabled;

    private VelvaTroLogger() {
    }

    public static void v(String msg) {
        if (enabled) {
            Log.v(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (enabled) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }
}
