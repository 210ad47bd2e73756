/*
 * Routes one callback to one of four handlers on its target, chosen by the action code given at
 * construction. Actions 0 to 2 cast the target to DCBrowseListFragment: 0 opens an item, 1 updates
 * the header, and 2 closes the filter page. Any other code casts the target to BrowseListStyleView
 * and asks for a missing page of search results. The type of the argument to accept depends on the
 * action: an item, a Boolean, a Pair of Booleans, or a search state.
 */
package asia.diningcity.android.ui.browse;

import app.ime.compose.DispatchRunnable;
import app.ui3.IntCallback;

import android.util.Pair;

import asia.diningcity.android.ui.browse.component.BrowseListStyleView;
import asia.diningcity.android.ui.browse.handle.FilterViewModel;
import asia.diningcity.android.ui.browse.handle.SearchRequest;
import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState;
import asia.diningcity.android.utilities.AppUtils2;

public final class BrowseListConsumer implements IntCallback {

    // Selects which callback this instance runs on its target.
    public final int action;
    public final Object target;

    public BrowseListConsumer(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ((DCBrowseListFragment) this.target).openItem(obj);
                break;
            case 1:
                DCBrowseListFragment fragment = (DCBrowseListFragment) this.target;
                // When the flag is true the header is reset first; updateHeader(true) runs in both
                // cases.
                if (((Boolean) obj).booleanValue()) {
                    fragment.resetHeader();
                }
                fragment.updateHeader(true);
                break;
            case 2:
                DCBrowseListFragment fragment2 = (DCBrowseListFragment) this.target;
                Pair pair = (Pair) obj;
                // 8 is View.GONE, so the filter page is hidden before it is restored.
                fragment2.filterPage.setVisibility(8);
                fragment2.restoreFilterPage();
                // pair.first decides whether the header is updated and refreshed at all, and
                // pair.second is passed on as the argument to updateHeader.
                if (((Boolean) pair.first).booleanValue()) {
                    fragment2.updateHeader(((Boolean) pair.second).booleanValue());
                    fragment2.headerView.refresh();
                    break;
                }
                break;
            default:
                BrowseListStyleView browseListStyleView = (BrowseListStyleView) this.target;
                if (obj instanceof RestaurantSearchState) {
                    RestaurantSearchState restaurantSearchState = (RestaurantSearchState) obj;
                    // responses is keyed by page number. Loading is attempted only when fewer
                    // entries are stored than the current page count; for any other argument type,
                    // or with no filter view model, nothing happens.
                    if (restaurantSearchState.responses.keySet().size() < restaurantSearchState.page.intValue()) {
                        FilterViewModel filterViewModel = browseListStyleView.filterViewModel;
                        if (filterViewModel != null) {
                            SearchRequest searchRequest = filterViewModel.buildRequest(filterViewModel.snapshotFilters(), false);
                            // Request the first page that has not been loaded yet.
                            int i = 1;
                            while (true) {
                                // For example, with page 3 and responses {1, 3}, the loop stops at
                                // i = 2. If every page up to page is present, i falls back to page
                                // itself.
                                if (i > restaurantSearchState.page.intValue()) {
                                    i = restaurantSearchState.page.intValue();
                                    break;
                                } else if (!restaurantSearchState.responses.containsKey(Integer.valueOf(i))) {
                                    break;
                                } else {
                                    i++;
                                }
                            }
                            searchRequest.page = i;
                            // The request is posted to the handler from getMainHandler, not run
                            // here, so it is handled by action 9 of DispatchRunnable in a later
                            // message.
                            AppUtils2.getMainHandler().post(new DispatchRunnable(browseListStyleView, 9, searchRequest));
                            break;
                        }
                    }
                }
                break;
        }
    }
}
