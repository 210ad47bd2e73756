/*
 * Routes a click to one of three actions, chosen by the kind given at construction. The target
 * must have the type that kind expects, or the cast in onClick fails. Kind 0 takes an
 * EventCollectionForMapView, kind 1 takes a nullable Function0, and every other kind takes an
 * EventCollectionListView.
 */
package asia.diningcity.android.ui.event.component;

import android.view.View;

import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.component.FragmentHost;
import asia.diningcity.android.utilities.ViewPageContextKt;

public final class EventClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EventClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function0 function0;
        FragmentHost fragmentHostA;
        FragmentHost fragmentHostA2;
        switch (this.kind) {
            case 0:
                int i = EventCollectionForMapView.DEFAULT_VALUE;
                EventCollectionForMapView eventCollectionForMapView = (EventCollectionForMapView) this.target;
                fragmentHostA2 = ViewPageContextKt.getPageContext(eventCollectionForMapView);
                // getPageContext can return null when the view has no host page; the host call is
                // then skipped and nothing else happens for kind 0.
                if (fragmentHostA2 != null) {
                    fragmentHostA2.showError(null, "close_collection_for_map");
                }
                break;
            case 1:
                int i2 = EventCollectionPopupView.DEFAULT_VALUE;
                function0 = (kotlin.jvm.functions.Function0) this.target;
                // A null callback turns the click into a no-op.
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            default:
                int i3 = EventCollectionListView.NO_POSITION;
                EventCollectionListView eventCollectionListView = (EventCollectionListView) this.target;
                fragmentHostA = ViewPageContextKt.getPageContext(eventCollectionListView);
                // The host call and the tracking call are independent: buildBodyMap still gets the
                // list view's project and source when no host is found.
                if (fragmentHostA != null) {
                    fragmentHostA.showError(null, "open_collection_popup");
                }
                AdapterUtils.buildBodyMap(eventCollectionListView.getProject(), "source", eventCollectionListView.getSource(), "rw_list_collection_area_click");
                break;
        }
    }
}
