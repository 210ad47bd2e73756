/*
 * Runnable that shows the restaurant's menu area, then starts two background requests for the
 * stored restaurant id: one for new deals, 20 per page, and one for its events. Both subscribe on
 * the IO scheduler and deliver results on the main thread. Their subscriptions are added to the
 * fragment's disposables container, so they can be disposed together with the fragment's other
 * work.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class RestaurantDealsLoader implements Runnable {

    private final DCRestaurantFragment fragment;

    RestaurantDealsLoader(final DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.menuLayout.setVisibility(View.VISIBLE);

        ApiClient apiService = fragment.restaurantService;
        Integer id = fragment.restaurantId;
        Integer perPage = 20;
        // The service's params map is kept between calls, so it is cleared before the deal filters
        // are added; otherwise keys from an earlier request would be sent with this one.
        apiService.clearParams();
        apiService.params.put("new_deal", true);
        apiService.params.put("per_page", perPage);


        DisposableObserver disposable = apiService.api.getRestaurantDealsRx(id, apiService.headers, apiService.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RestaurantListSubscriber(fragment));
        fragment.disposables16.add(disposable);
        // The restaurant's event menus, beside its deals.
        fragment.disposables16.add(apiService.getRestaurantEvents(id, Boolean.FALSE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RestaurantEventsSubscriber(fragment)));
    }

}
