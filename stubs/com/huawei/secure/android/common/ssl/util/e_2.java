// Stand-in for the Huawei security kit's SSL log helper (the kit is not served by any registry here); writes to the Android log.
package com.huawei.secure.android.common.ssl.util;

import android.util.Log;

public final class e_2 {
    private e_2() {
    }

    /** Info-level log line. */
    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }
}
