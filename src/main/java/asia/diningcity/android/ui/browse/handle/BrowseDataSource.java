/*
 * Holds the REST clients used by the browse screens and turns a SearchRequest into one restaurant
 * search call. fetchRestaurants maps the request's fields onto the client's positional parameters.
 * It converts optional map bounds into four corner coordinates. The reply goes through a
 * RestaurantsCallback to the given PageListener.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.App;
import asia.diningcity.android.data.MapBounds;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.vm.page.PageListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;

public class BrowseDataSource {
    public final CompositeDisposable dispatcher;
    public final ApiClient locationService;
    public final DiningCityRestClient restService;

    public BrowseDataSource(App app, CompositeDisposable disposables) {
        this.dispatcher = disposables;
        this.restService = DiningCityRestClient.getInstance(app);
        this.locationService = ApiClient.getInstance(app);
    }

    public final void fetchRestaurants(SearchRequest searchRequest, boolean isDefault, PageListener pageListener) {
        MapBounds bounds = searchRequest.bounds;
        // hashMap stays null when the request has no bounds, so no corner map is passed to the
        // client.
        HashMap hashMap = null;
        if (bounds != null) {
            // The top-left corner takes the north latitude and the west longitude, and the
            // bottom-right corner the south latitude and the east longitude. For example, a box
            // from southwest (31.1, 121.3) to northeast (31.3, 121.6) sends top_left (31.3, 121.3)
            // and bottom_right (31.1, 121.6).
            HashMap hashMap2 = new HashMap();
            hashMap2.put("top_left_lat", bounds.getNortheastLat());
            hashMap2.put("top_left_lng", bounds.getSouthwestLng());
            hashMap2.put("bottom_right_lat", bounds.getSouthwestLat());
            hashMap2.put("bottom_right_lng", bounds.getNortheastLng());
            hashMap = hashMap2;
        }
        // Many neighbouring arguments are Lists of the same declared type, so this order must be
        // kept exactly as the client's parameter list expects.
        this.restService.fetchRestaurants(searchRequest.keyword, searchRequest.page, searchRequest.pageSize, searchRequest.sortOrder, searchRequest.cuisines, searchRequest.districts, searchRequest.priceRanges, searchRequest.features, searchRequest.categories, searchRequest.tags, searchRequest.cityName, searchRequest.latitude, searchRequest.longitude, searchRequest.searchText, searchRequest.radius, searchRequest.amenities, hashMap, searchRequest.extraFilters, isDefault, new RestaurantsCallback(pageListener));
    }
}
