package helpers;

/** String building as the detail rows use it. */
public final class TextHelper {
    private TextHelper() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder startWith(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    /** The two texts one after the other, e.g. a currency and an amount. */
    public static String join(String first, String second) {
        return first + second;
    }
}
