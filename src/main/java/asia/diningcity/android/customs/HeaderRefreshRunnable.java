/*
 * When run, flags the listener's header to report its height again and requests a new layout pass.
 */
package asia.diningcity.android.customs;

class HeaderRefreshRunnable implements Runnable {
    public final TagHeaderListener listener;

    public HeaderRefreshRunnable(TagHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.header.needsHeightReport = true;
        listener.header.requestLayout();
    }
}
