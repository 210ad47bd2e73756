/*
 * Implements Runnable; its run method only throws, since throw null raises a NullPointerException.
 */
package asia.diningcity.android.utilities;

public final class DeferredRunnable implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
