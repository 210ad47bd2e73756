/*
 * Serves three roles chosen by kind: kind 0 passes the item to trackItemExposure, kind 1 turns a
 * ListState into a request for a missing page, and every other kind passes the item to
 * trackItemClick. For kind 1, a query is built from the filter view model and given the first page
 * number missing from params. It is then posted to the main thread as an EventListPresenterPoster,
 * which calls loadMore.
 */
package asia.diningcity.android.ui.event.component;

import androidx.core.util.Consumer;

import asia.diningcity.android.ui.common.restaurant.ListState;
import asia.diningcity.android.ui.event.data.EventFilterViewModel;
import asia.diningcity.android.ui.event.data.EventRestaurantsQuery;
import asia.diningcity.android.utilities.AppUtils;

public final class EventListStyleConsumer implements Consumer {
    public final int kind;
    public final EventListStyleView view;

    public EventListStyleConsumer(EventListStyleView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EventListStyleView.trackItemExposure(this.view, obj);
                return;
            case 1: {
                EventListStyleView eventListStyleView = this.view;
                EventFilterViewModel eventFilterViewModel = eventListStyleView.getFilterViewModel();
                // Any value that is not a ListState is ignored.
                if (obj instanceof ListState) {
                    ListState listState = (ListState) obj;
                    // A load starts only when params holds fewer keys than pageNumber and a filter
                    // view model exists.
                    if (listState.params.keySet().size() < listState.pageNumber.intValue() && eventFilterViewModel != null) {
                        EventRestaurantsQuery eventRestaurantsQueryBuildRequest;
                        // If shouldShowNoExactMatches holds, the query uses an empty FilterStore
                        // and no header filter; otherwise it uses the current filters and the
                        // header filter.
                        if (eventListStyleView.shouldShowNoExactMatches(listState)) {
                            eventRestaurantsQueryBuildRequest = eventFilterViewModel.buildRequest(new EventFilterViewModel.FilterStore(), null, false);
                        } else {
                            eventRestaurantsQueryBuildRequest = eventFilterViewModel.buildRequest(eventFilterViewModel.createFilterStore(), eventFilterViewModel.getHeaderFilter(), false);
                        }
                        // first page number that has not been loaded yet
                        int i = 1;
                        // Scans up from page 1 for the first number not in params, never going
                        // past pageNumber. With pageNumber 3, keys {1, 3} stop the scan at 2 and
                        // keys {1, 2} give 3; if pages 1 through pageNumber were all present, it
                        // falls back to pageNumber.
                        while (true) {
                            if (i > listState.pageNumber.intValue()) {
                                i = listState.pageNumber.intValue();
                                break;
                            }
                            if (!listState.params.containsKey(i)) {
                                break;
                            }
                            i++;
                        }
                        eventRestaurantsQueryBuildRequest.page = i;
                        // Posting through the main handler makes loadMore run later on the main
                        // thread, not inside this accept call.
                        AppUtils.getMainHandler().post(new EventListPresenterPoster(eventListStyleView, eventRestaurantsQueryBuildRequest));
                        return;
                    }
                }
                return;
            }
            default:
                EventListStyleView.trackItemClick(this.view, obj);
                return;
        }
    }
}
