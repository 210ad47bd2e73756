package links.url;

/** Cleans up link URLs taken from server data before they are parsed. */
public final class LinkUrlHelper {
    private LinkUrlHelper() {
    }

    /** The URL without surrounding whitespace. */
    public static String normalize(String url) {
        return url.trim();
    }
}
