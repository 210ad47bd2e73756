package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.App;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;

import disposables.DisposableBag;

/**
 * Bundles both shared client instances with the disposable bag that view models add their
 * subscriptions to.
 */
public class RepositoryHolder {
    public final ApiClient apiService;
    public final DiningCityRestClient dataService;
    public final DisposableBag disposables;

    public RepositoryHolder(App application, DisposableBag disposables) {
        this.disposables = disposables;
        this.dataService = DiningCityRestClient.getInstance(application);
        this.apiService = ApiClient.getInstance(application);
    }
}
