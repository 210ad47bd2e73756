// Bridge: hands on to androidx.core.content.ContextCompat.getDrawable.
package K3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class c_2 {
    private c_2() {
    }

    /** ContextCompat.getDrawable(context, id) */
    public static Drawable D(int id, Context context) {
        return ContextCompat.getDrawable(context, id);
    }
}
