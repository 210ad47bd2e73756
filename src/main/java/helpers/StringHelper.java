package helpers;

/** Joining the parts of a displayed text, e.g. a currency, a space and an amount. */
public final class StringHelper {
    private StringHelper() {
    }

    /** The parts one after the other; a null part reads "null". */
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
