package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads a bundled font resource as a Typeface; AndroidX caches each font once it is loaded. */
public final class FontLoader {
    private FontLoader() {
    }

    /** The font with the given resource id; throws Resources.NotFoundException if it is missing. */
    public static Typeface load(int fontId, Context context) {
        return ResourcesCompat.getFont(context, fontId);
    }

    public static Typeface loadFont(int fontId, Context context) {
        return load(fontId, context);
    }

    public static Typeface getFont(int fontId, Context context) {
        return load(fontId, context);
    }

    public static Typeface getTypeface(int fontId, Context context) {
        return load(fontId, context);
    }
}
