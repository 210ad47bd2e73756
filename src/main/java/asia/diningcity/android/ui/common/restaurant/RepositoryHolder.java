/*
 * Bundles the two REST clients obtained from the application with a CompositeDisposable supplied
 * by the caller; RestaurantAdsViewModel adds its pinned-ads subscription to that disposable, so
 * disposing it also disposes the subscription.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.App;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class RepositoryHolder {
    public final ApiClient apiService;
    public final DiningCityRestClient dataService;
    public final CompositeDisposable disposables;

    public RepositoryHolder(App application, CompositeDisposable disposables) {
        this.disposables = disposables;
        this.dataService = DiningCityRestClient.getInstance(application);
        this.apiService = ApiClient.getInstance(application);
    }
}
