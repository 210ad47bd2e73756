package app.platform.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resource lookups that work the same on every supported API level. */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** The drawable with the given resource id, themed for the context. */
    public static Drawable loadDrawableById(int id, Context context) {
        return ContextCompat.getDrawable(context, id);
    }

    /** Same as {@link #loadDrawableById}. */
    public static Drawable getDrawable(int id, Context context) {
        return loadDrawableById(id, context);
    }
}
