package asia.diningcity.android.ui.common.search;

import asia.diningcity.android.App;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;

public class RestaurantSearchDataSource {
    public final E8.a_2 store;
    public final DiningCityRestClient restaurantApi;
    public final ApiClient searchApi;


    public RestaurantSearchDataSource(final App context, final E8.a_2 store) {
        this.store = store;
        // Both clients come from getInstance on the given context instead of being constructed
        // here.
        this.restaurantApi = DiningCityRestClient.getInstance(context);
        this.searchApi = ApiClient.getInstance(context);
    }
}
