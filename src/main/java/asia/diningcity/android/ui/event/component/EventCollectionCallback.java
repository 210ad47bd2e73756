/*
 * Adapts four static handlers to a Kotlin one-argument callback, picking the handler by kind and
 * always returning Unit. Kinds 0, 1 and 2 expect a DCEventCollectionModel and a layout of the view
 * type their handler takes. Any other kind expects a PageLiveData and an EventListHeaderView.
 */
package asia.diningcity.android.ui.event.component;

import kotlin.Unit;

import android.widget.FrameLayout;

import asia.diningcity.android.model.DCEventCollectionModel;
import asia.diningcity.android.vm.page.PageLiveData;
import kotlin.jvm.functions.Function1;

public final class EventCollectionCallback implements Function1 {
    public final int kind;
    public final FrameLayout layout;

    public EventCollectionCallback(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.layout = frameLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EventCollectionForMapView.trackCollectionForMapClick((EventCollectionForMapView) this.layout, (DCEventCollectionModel) obj);
                break;
            case 1:
                EventCollectionPopupView.trackCollectionListClick((EventCollectionPopupView) this.layout, (DCEventCollectionModel) obj);
                break;
            case 2:
                EventCollectionListView.onCollectionClick((EventCollectionListView) this.layout, (DCEventCollectionModel) obj);
                break;
            // Every kind above 2 lands here, so an unexpected kind is handled as a page-state
            // update and is not rejected.
            default:
                EventListHeaderView.applyPageState((EventListHeaderView) this.layout, (PageLiveData) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
