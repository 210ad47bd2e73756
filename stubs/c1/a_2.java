// Bridge: hands on to androidx.core.content.PermissionChecker and androidx.core.content.ContextCompat.
package c1;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

public final class a_2 {
    private a_2() {
    }

    /** PermissionChecker.checkPermission */
    public static int a(Context context, String permission, int pid, int uid, String packageName) {
        return PermissionChecker.checkPermission(context, permission, pid, uid, packageName);
    }

    /** ContextCompat.checkSelfPermission */
    public static int b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** ContextCompat.getColor */
    public static int c(int id, Context context) {
        return ContextCompat.getColor(context, id);
    }
}
