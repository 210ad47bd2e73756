/*
 * A Runnable with no fields and no constructor parameters.
 */
package asia.diningcity.android.adapters;

class ScrollRunnable implements Runnable {

    @Override
    public final void run() {
        throw null;
    }
}
