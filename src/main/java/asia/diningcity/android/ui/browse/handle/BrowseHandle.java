/*
 * Paged view model for restaurant search. fetchPage takes the SearchRequest out of a PageRequest
 * and passes it to BrowseDataSource together with the default flag. It also passes a
 * RestaurantsResponseCallback bound to this handle and that request, which reports the outcome
 * back to this handle.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.ui.common.restaurant.RestaurantSearchState;
import asia.diningcity.android.vm.page.PageRequest;
import asia.diningcity.android.vm.page.PageViewModel;

public class BrowseHandle extends PageViewModel<SearchRequest, RestaurantSearchState> {
    public final BrowseDataSource dataSource;

    public BrowseHandle(BrowseDataSource browseDataSource) {
        this.dataSource = browseDataSource;
    }

    @Override
    public final void fetchPage(PageRequest pageRequest) {
        SearchRequest searchRequest = (SearchRequest) pageRequest.query;
        boolean isDefault = isDefault();
        RestaurantsResponseCallback restaurantsResponseCallback = new RestaurantsResponseCallback(this, pageRequest);
        this.dataSource.fetchRestaurants(searchRequest, isDefault, restaurantsResponseCallback);
    }

    /**
     * Returns true only for BrowseViewModel2 unless a subclass overrides it, as CityCountViewModel
     * does.
     */
    public boolean isDefault() {
        return this instanceof BrowseViewModel2;
    }
}
