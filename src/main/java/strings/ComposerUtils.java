package strings;

/** Finishing a text that a caller has started in a builder. */
public final class ComposerUtils {
    private ComposerUtils() {
    }

    /** Appends the value and then the suffix to the caller's builder and returns its text. */
    public static String appendAndBuild(Object value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    /** A file name: the builder's prefix, then the base name, then the extension. */
    public static String buildFileName(String baseName, String extension, StringBuilder prefix) {
        return appendAndBuild(baseName, extension, prefix);
    }
}
