/*
 * Turns one restaurant search reply into the RestaurantSearchState that a BrowseHandle publishes.
 * A load that is not loadMore starts a new state. A load-more request extends the state carried in
 * the request, so earlier pages' responses stay in its responses map, keyed by page number. After
 * the reply and its totals are stored, the restaurant list is rebuilt from every stored page in
 * ascending page order and cleared of repeated ids, and then the handle is told the load
 * succeeded.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.ui.common.restaurant.RestaurantListAcceptor;
import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.vm.page.PageListener;
import asia.diningcity.android.vm.page.PageRequest;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;

class RestaurantsResponseCallback implements PageListener<DCRestaurantsV2Response> {
    public final BrowseHandle handle;
    public final PageRequest request;

    public RestaurantsResponseCallback(BrowseHandle browseHandle, PageRequest pageRequest) {
        this.handle = browseHandle;
        this.request = pageRequest;
    }

    @Override
    public void onFailure(String message) {
        PageRequest request = this.request;
        handle.onLoadFailed(request);
    }

    @Override
    public void onSuccess(DCRestaurantsV2Response response) {
        // Get or create restaurant search state
        RestaurantSearchState state;
        // A load-more request relies on request.page already holding a RestaurantSearchState, and
        // any other value fails the cast.
        if (this.request.loadMore) {
            state = (RestaurantSearchState) this.request.page;
        } else {
            state = new RestaurantSearchState();
        }

        // Get query information
        SearchRequest searchRequest = (SearchRequest) this.request.query;
        Integer pageNumber = searchRequest.page;
        Boolean hasPromotion = searchRequest.hasPromotion;

        // Update responses map
        HashMap responses = state.responses;
        // Keying by page number means a repeated page replaces its earlier response instead of
        // adding its restaurants twice.
        responses.put(pageNumber, response);

        // Update pagination information
        Integer totalPages = response.getTotalPages();
        DateTimeFormatter formatter = AppUtils2.dateTimeFormatter;
        // These fields are overwritten on every reply, so they reflect the most recent response
        // and request rather than a running total.
        state.page = totalPages;
        state.offset = response.getTotalCount();
        state.loading = hasPromotion;
        state.filter = searchRequest;

        // Collect the restaurants of all loaded pages in page order
        ArrayList<DCRestaurantV2Model> sortedRestaurants = new ArrayList<>();
        // Sorting the Integer keys gives numeric page order whatever order the replies arrived in.
        // For example, pages stored as 2, 1, 3 are visited as 1, 2, 3.
        responses.keySet().stream().sorted().forEach(new RestaurantListAcceptor(state, sortedRestaurants, 0));

        // Drop restaurants whose id was already seen, keeping the first one
        HashMap seenIds = new HashMap<>();
        ArrayList<DCRestaurantV2Model> uniqueList = new ArrayList<>();

        for (DCRestaurantV2Model model : sortedRestaurants) {
            // putIfAbsent returns null only the first time a key is added. For example, ids 5, 8,
            // 5 give 5, 8. A null id is also a valid HashMap key, so only the first restaurant
            // without an id is kept.
            if (seenIds.putIfAbsent(model.getId(), Boolean.TRUE) == null) {
                uniqueList.add(model);
            }
        }

        // Assign deduplicated list
        state.restaurants = uniqueList;

        // Notify handle of success
        this.handle.onLoadSuccess(this.request, state);
    }
}
