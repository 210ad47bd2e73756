/*
 * When run, flags the header to report its height again and requests a new layout pass.
 */
package asia.diningcity.android.customs;

class HeaderInvalidateRunnable implements Runnable {
    public final DCCollectionHeaderView header;

    public HeaderInvalidateRunnable(DCCollectionHeaderView header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.needsHeightReport = true;
        header.requestLayout();
    }
}
