/*
 * Holds what restaurant search requests need: the caller's CompositeDisposable and two REST
 * clients, both obtained from their getInstance factories with the App context at construction.
 */
package asia.diningcity.android.ui.common.search;

import asia.diningcity.android.App;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class RestaurantSearchDataSource {
    public final CompositeDisposable store;
    public final DiningCityRestClient restaurantApi;
    public final ApiClient searchApi;


    public RestaurantSearchDataSource(final App context, final CompositeDisposable store) {
        this.store = store;
        this.restaurantApi = DiningCityRestClient.getInstance(context);
        this.searchApi = ApiClient.getInstance(context);
    }
}
