// Bridge: hands on to timber.log.Timber's logging calls.
package gb;

import timber.log.Timber;

public final class a_2 {
    a_2() {
    }

    /** Timber.d */
    public void b(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.e with the throwable */
    public void d(String message, Throwable t, Object... args) {
        Timber.e(t, message, args);
    }

    /** Timber.e */
    public void e(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Timber.i */
    public void f(String message, Object... args) {
        Timber.i(message, args);
    }

    /** Timber.w */
    public void l(String message, Object... args) {
        Timber.w(message, args);
    }
}
