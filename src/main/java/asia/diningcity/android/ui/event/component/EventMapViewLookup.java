/*
 * Each instance produces one result for an EventMapStyleView, chosen by kind. Kinds 0 to 2 look up
 * child views by id. Kind 3 runs onMapReady. Any other kind passes the event view model's current
 * page state to handlePageState.
 */
package asia.diningcity.android.ui.event.component;

import asia.diningcity.android.R;
import kotlin.Unit;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.vm.page.PageLiveData;
import asia.diningcity.android.vm.page.PageViewModel;
import kotlin.jvm.functions.Function0;

public final class EventMapViewLookup implements Function0 {
    public final int kind;
    public final EventMapStyleView view;

    public EventMapViewLookup(EventMapStyleView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The two action kinds return Unit.INSTANCE because they produce no value.
        Unit unit = Unit.INSTANCE;
        EventMapStyleView eventMapStyleView = this.view;
        switch (this.kind) {
            case 0:
                int i = EventMapStyleView.DEFAULT_FLAG;
                return (RecyclerView) eventMapStyleView.findViewById(R.id.event_map_style_view_3);
            case 1:
                int i2 = EventMapStyleView.DEFAULT_FLAG;
                return (DsButtonView) eventMapStyleView.findViewById(R.id.event_map_style_view);
            case 2:
                int i3 = EventMapStyleView.DEFAULT_FLAG;
                // Kind 2 returns the view without a cast, so its type is not checked here.
                return eventMapStyleView.findViewById(R.id.event_map_style_view_2);
            case 3:
                // This kind exists only for its side effect; returning Unit keeps the Function0
                // contract.
                EventMapStyleView.onMapReady(eventMapStyleView);
                return unit;
            default:
                // Reads the current LiveData value; a missing view model, LiveData or value passes
                // null to handlePageState.
                PageViewModel pageViewModel = eventMapStyleView.eventViewModel;
                LiveData liveData;
                PageLiveData pageLiveData;
                if (pageViewModel != null && (liveData = pageViewModel.liveData) != null) {
                    pageLiveData = (PageLiveData) liveData.getValue();
                } else {
                    pageLiveData = null;
                }
                eventMapStyleView.handlePageState(pageLiveData, false);
                return unit;
        }
    }
}
