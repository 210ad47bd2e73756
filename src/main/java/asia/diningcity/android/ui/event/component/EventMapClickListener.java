/*
 * Handles three clicks on the event map view, chosen by kind. Kind 0 delegates to onResetClick,
 * and every kind above 1 calls updateListMode(false). Kind 1 tracks the entry click and clears the
 * selected restaurant. It then reads the collection view model's current LiveData value and acts
 * only on LOAD_SUCCESS. In that case it shows the collection panel with its items, or hides the
 * panel when there are none.
 */
package asia.diningcity.android.ui.event.component;

import android.view.View;

import androidx.lifecycle.LiveData;

import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.ui.event.data.EventCollectionResult;
import asia.diningcity.android.ui.event.data.EventFilterViewModel;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;
import asia.diningcity.android.vm.page.PageLiveData;
import asia.diningcity.android.vm.page.PageState;
import asia.diningcity.android.vm.page.PageViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import maps.MapUtils;

public final class EventMapClickListener implements View.OnClickListener {
    public final int kind;
    public final EventMapStyleView view;

    public EventMapClickListener(EventMapStyleView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        EventMapStyleView eventMapStyleView = this.view;
        switch (this.kind) {
            case 0:
                EventMapStyleView.onResetClick(eventMapStyleView);
                break;
            case 1: {
                EventFilterViewModel eventFilterViewModel3 = eventMapStyleView.filterViewModel;
                String str = null;
                // With no filter view model, both values are null; the base params are still built
                // from the null search text, and source is added only through putIfNotEmpty.
                String str2 = eventFilterViewModel3 != null ? eventFilterViewModel3.searchText : null;
                String str3 = eventFilterViewModel3 != null ? eventFilterViewModel3.searchKeyword : null;
                LinkedHashMap baseParams = MapUtils.toLinkedHashMap(EventTrackingHelper.buildBaseParams(str2));
                EventTrackingHelper.putIfNotEmpty(baseParams, "source", str3);
                EventTrackingHelper.trackEvent(baseParams, "rw_map_collection_entry_click");
                // Tracking and clearing the selection happen before the state check, so they occur
                // on every kind 1 click, even while the collections are still loading or have
                // failed.
                eventMapStyleView.clearRestaurantSelection();
                PageViewModel pageViewModel2 = eventMapStyleView.eventCollectionViewModel;
                LiveData liveData2;
                PageLiveData pageLiveData2;
                // A missing view model or LiveData, or a LiveData with no value yet, leaves
                // pageLiveData null, which fails the state check below.
                if (pageViewModel2 != null && (liveData2 = pageViewModel2.liveData) != null) {
                    pageLiveData2 = (PageLiveData) liveData2.getValue();
                } else {
                    pageLiveData2 = null;
                }
                // Any state other than LOAD_SUCCESS ends the click without touching the entry
                // button or the panel.
                if ((pageLiveData2 != null ? pageLiveData2.state : null) == PageState.LOAD_SUCCESS) {
                    // On success, data is cast to EventCollectionResult, but its items list may
                    // still be null.
                    List list = ((EventCollectionResult) pageLiveData2.data).items;
                    if (list != null && !list.isEmpty()) {
                        View view2 = eventMapStyleView.collectionButton;
                        if (view2 != null) {
                            // 8 is View.GONE, so the entry button is hidden.
                            view2.setVisibility(8);
                        }
                        EventCollectionForMapView eventCollectionForMapView = eventMapStyleView.collectionForMapView;
                        if (eventCollectionForMapView != null) {
                            EventFilterViewModel eventFilterViewModel4 = eventMapStyleView.filterViewModel;
                            // Project and source are set from the filter view model's search text
                            // and keyword before the panel becomes visible and receives its items.
                            eventCollectionForMapView.setProject(eventFilterViewModel4 != null ? eventFilterViewModel4.searchText : null);
                        }
                        EventCollectionForMapView eventCollectionForMapView2 = eventMapStyleView.collectionForMapView;
                        if (eventCollectionForMapView2 != null) {
                            EventFilterViewModel eventFilterViewModel5 = eventMapStyleView.filterViewModel;
                            eventCollectionForMapView2.setSource(eventFilterViewModel5 != null ? eventFilterViewModel5.searchKeyword : null);
                        }
                        View view3 = eventMapStyleView.collectionForMapView;
                        if (view3 != null) {
                            // 0 is View.VISIBLE.
                            view3.setVisibility(0);
                        }
                        EventCollectionForMapView eventCollectionForMapView3 = eventMapStyleView.collectionForMapView;
                        if (eventCollectionForMapView3 != null) {
                            eventCollectionForMapView3.setData(list);
                        }
                        EventFilterViewModel eventFilterViewModel6 = eventMapStyleView.filterViewModel;
                        String str4 = eventFilterViewModel6 != null ? eventFilterViewModel6.searchText : null;
                        if (eventFilterViewModel6 != null) {
                            str = eventFilterViewModel6.searchKeyword;
                        }
                        // The exposure event is sent only after a non-empty list has been shown;
                        // it reads the filter view model again, so null values are passed when
                        // that model is absent.
                        AdapterUtils.buildBodyMap(str4, "source", str, "rw_map_collection_popup_exposure");
                    } else {
                        // A null or empty item list hides the panel instead of showing it empty,
                        // and the entry button is left as it was.
                        View view4 = eventMapStyleView.collectionForMapView;
                        if (view4 != null) {
                            view4.setVisibility(8);
                        }
                    }
                }
                break;
            }
            default:
                int i = EventMapStyleView.DEFAULT_FLAG;
                // Every kind other than 0 and 1 ends here.
                eventMapStyleView.updateListMode(false);
                break;
        }
    }
}
