/*
 * A Runnable whose run method always throws a NullPointerException.
 */
package asia.diningcity.android.adapters.home;

final class StubRunnable implements Runnable {

    @Override public void run() { throw null; }
}
