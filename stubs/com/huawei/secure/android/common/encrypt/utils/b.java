// Stand-in for the Huawei security kit's encryption log helper (the kit is not served by any registry here); writes to the Android log.
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public final class b {
    private b() {
    }

    /** Error-level log line. */
    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
