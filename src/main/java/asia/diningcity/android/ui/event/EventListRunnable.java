/*
 * Deferred action for EventListFragment chosen by mode. Mode 0 clears the map view's loading
 * state, mode 1 calls onReady, and any other mode hides the collection popup and then notifies the
 * fragment.
 */
package asia.diningcity.android.ui.event;

import android.view.View;

public final class EventListRunnable implements Runnable {
    public final int mode;
    public final EventListFragment fragment;

    public EventListRunnable(EventListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                fragment.mapStyleView.setLoading(false);
                break;
            case 1:
                fragment.onReady();
                break;
            default:
                // The popup is set to GONE before onCollectionPopupHidden runs, so the callback
                // sees it already hidden.
                fragment.collectionPopupView.setVisibility(View.GONE);
                fragment.onCollectionPopupHidden();
                break;
        }
    }
}
