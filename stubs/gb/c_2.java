// Bridge: hands on to timber.log.Timber; a is its shared logger, a(tag) sets the tag of the next call.
package gb;

import timber.log.Timber;

public final class c_2 {
    private c_2() {
    }

    public static final a_2 a = new a_2();

    /** Timber.tag(tag) */
    public static a_2 a(String tag) {
        Timber.tag(tag);
        return a;
    }
}
