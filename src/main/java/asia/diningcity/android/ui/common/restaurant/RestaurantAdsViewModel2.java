/*
 * Paged view model that loads restaurant ads. fetchPage reads the page's query, requests ads for
 * its region and keyword, and gives the outcome to a RestaurantAdsCallback2, which calls back into
 * onLoadSuccess or onLoadFailed.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.vm.page.PageRequest;
import asia.diningcity.android.vm.page.PageViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RestaurantAdsViewModel2 extends PageViewModel<RestaurantAdsQuery, RestaurantAdsState> {
    public final RepositoryHolder adService;

    public RestaurantAdsViewModel2(final RepositoryHolder adService) {
        super();
        this.adService = adService;
    }

    @Override
    public final void fetchPage(PageRequest page) {
        // The page's query must be a RestaurantAdsQuery, otherwise the cast throws
        // ClassCastException.
        RestaurantAdsQuery query = (RestaurantAdsQuery) page.query;
        RestaurantAdsCallback2 callback = new RestaurantAdsCallback2(this, page);
        // The request runs on the IO scheduler and its results are delivered on the Android main
        // thread. The first argument is always null here.
        RestaurantAdsObserver observer = (RestaurantAdsObserver) this.adService.apiService
                .getRestaurantAds(null, query.region, query.keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RestaurantAdsObserver(callback));
        // Adding the observer to the holder's composite lets its subscription be disposed together
        // with the others held there.
        this.adService.disposables.add(observer);
    }
}
