/*
 * A Runnable whose run picks an action by kind and casts view to the matching type. Kinds 0 and 1
 * refresh the collections of the for-map and popup views, and kind 2 refreshes the list adapter.
 * Kind 3 requests filter data. Every other kind passes the list view's host page the
 * "refresh_data" key with no payload.
 */
package asia.diningcity.android.ui.event.component;

import android.view.ViewGroup;

import asia.diningcity.android.component.FragmentHost;
import asia.diningcity.android.utilities.ViewPageContextKt;

public final class EventRefreshRunnable implements Runnable {
    public final int kind;
    public final ViewGroup view;

    public EventRefreshRunnable(ViewGroup view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.view;
        switch (this.kind) {
            case 0:
                EventCollectionForMapView.refreshCollections((EventCollectionForMapView) viewGroup);
                break;
            case 1:
                EventCollectionPopupView.refreshCollections((EventCollectionPopupView) viewGroup);
                break;
            case 2:
                EventCollectionListView.refreshAdapter((EventCollectionListView) viewGroup);
                break;
            case 3:
                ((EventFilterPageView) viewGroup).requestFilterData();
                break;
            default:
                int i = EventListStyleView.DEFAULT_FLAG;
                FragmentHost fragmentHostA = ViewPageContextKt.getPageContext((EventListStyleView) viewGroup);
                // When no host page is found, the task does nothing.
                if (fragmentHostA != null) {
                    fragmentHostA.showError(null, "refresh_data");
                }
                break;
        }
    }
}
