package app.ui;

import android.view.View;

/** Builds texts and links from parts, and reads dimensions for views. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** The parts one after another; a null part reads "null", as in string concatenation. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String suffixed(Object text, Object suffix) {
        return concat(text, suffix);
    }

    /** A price after its currency symbol. */
    public static String build(Object currency, Object amount) {
        return concat(currency, amount);
    }

    public static String withCurrency(Object currency, Object amount) {
        return concat(currency, amount);
    }

    public static String append(Object currency, Object amount) {
        return concat(currency, amount);
    }

    /** A builder that starts with the text, for appending more. */
    public static StringBuilder builder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderOf(String text) {
        return builder(text);
    }

    /** The dimension resource in whole pixels, for the view's resources. */
    public static int getDimension(View view, int dimenId) {
        return view.getResources().getDimensionPixelSize(dimenId);
    }
}
