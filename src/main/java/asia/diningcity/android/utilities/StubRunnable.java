package asia.diningcity.android.utilities;

/**
 * Implements Runnable. run never returns normally.
 */
class StubRunnable implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
