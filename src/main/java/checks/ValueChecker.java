package checks;

/** Argument checks for numeric codes. */
public final class ValueChecker {
    private ValueChecker() {
    }

    /** Throws when the code is negative. */
    public static void check(int code) {
        if (code < 0) {
            throw new IllegalArgumentException("negative value: " + code);
        }
    }
}
