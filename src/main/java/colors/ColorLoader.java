package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Color resource lookups that work the same on every supported API level. */
public final class ColorLoader {
    private ColorLoader() {
    }

    /** The color with the given resource id, for the context's theme. */
    public static int loadColor(int id, Context context) {
        return ContextCompat.getColor(context, id);
    }
}
