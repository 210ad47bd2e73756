/*
 * Posted after a banner bitmap loads; when run, flags the callback's header for a height report
 * and a relayout.
 */
package asia.diningcity.android.customs;

class HeaderRelayoutRunnable implements Runnable {
    public final HeaderImageCallback callback;

    public HeaderRelayoutRunnable(HeaderImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.header.needsHeightReport = true;
        callback.header.requestLayout();
    }
}
