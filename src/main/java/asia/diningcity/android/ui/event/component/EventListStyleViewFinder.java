/*
 * Finds one child of an EventListStyleView on each call, chosen by kind: a SwipeRefreshLayout, an
 * uncast view, a LoadFailedView, a NoDataView, or, for kind 4 and any higher kind, a ContentView.
 */
package asia.diningcity.android.ui.event.component;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.component.LoadFailedView;
import asia.diningcity.android.ui.common.restaurant.ContentView;
import asia.diningcity.android.ui.common.restaurant.NoDataView;
import kotlin.jvm.functions.Function0;

public final class EventListStyleViewFinder implements Function0 {
    public final int kind;
    public final EventListStyleView view;

    public EventListStyleViewFinder(EventListStyleView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Each call repeats the findViewById search; no result is kept between calls.
        View eventListStyleView = this.view;
        switch (this.kind) {
            case 0:
                int i = EventListStyleView.DEFAULT_FLAG;
                return (SwipeRefreshLayout) eventListStyleView.findViewById(R.id.event_list_style_view_5);
            case 1:
                int i2 = EventListStyleView.DEFAULT_FLAG;
                // Kind 1 returns the view without a cast, so its type is not checked here.
                return eventListStyleView.findViewById(R.id.event_list_style_view_4);
            case 2:
                int i3 = EventListStyleView.DEFAULT_FLAG;
                return (LoadFailedView) eventListStyleView.findViewById(R.id.event_list_style_view_3);
            case 3:
                int i4 = EventListStyleView.DEFAULT_FLAG;
                return (NoDataView) eventListStyleView.findViewById(R.id.event_list_style_view_2);
            default:
                int i5 = EventListStyleView.DEFAULT_FLAG;
                // Every kind from 4 up resolves to the ContentView; if a child's class does not
                // match its cast, that cast throws ClassCastException.
                return (ContentView) eventListStyleView.findViewById(R.id.event_list_style_view);
        }
    }
}
