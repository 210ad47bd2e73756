/*
 * Requests another layout of the TagSelectionListener's header view; that listener posts it 200 ms
 * after toggling the tag group.
 */
package asia.diningcity.android.adapters;

final class TagLayoutRefreshRunnable implements Runnable {
    public final TagSelectionListener listener;

    public TagLayoutRefreshRunnable(TagSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.header.requestLayout();
    }
}
