// Bridge: hands on to androidx.core.content.res.ResourcesCompat.getFont.
package d1;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class k {
    private k() {
    }

    /** ResourcesCompat.getFont(context, id) */
    public static Typeface a(int id, Context context) {
        return ResourcesCompat.getFont(context, id);
    }
}
