/*
 * Loads event restaurant ads for a page request through EventRepository and marks each returned
 * restaurant as an ad. It then reports the wrapped list to PageViewModel as success or failure for
 * that same request.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsData;
import asia.diningcity.android.vm.page.OnLoadCallback;
import asia.diningcity.android.vm.page.PageLoadRequest;
import asia.diningcity.android.vm.page.PageViewModel;

import java.util.List;

public class EventRestaurantAdsViewModel extends PageViewModel<EventQuery, RestaurantAdsData> {
    private final EventRepository repository;

    public EventRestaurantAdsViewModel(EventRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void onLoadData(PageLoadRequest<EventQuery, RestaurantAdsData> request) {
        repository.loadEventRestaurantAds(request.query, new OnLoadCallback<List<DCRestaurantModel>>() {
            @Override
            public void onLoadSuccess(List<DCRestaurantModel> values) {
                RestaurantAdsData data = new RestaurantAdsData();
                // A null list still counts as success, with a RestaurantAdsData whose restaurants
                // were never set.
                if (values != null) {
                    for (DCRestaurantModel value: values) {
                        // The flag is set on the received objects themselves, not on copies.
                        value.setRestaurantAd(true);
                    }
                    data.setRestaurants(values);
                }
                setLoadSuccess(request, data);
            }

            @Override
            public void onLoadFailed(Object value) {
                // The failure message is dropped; only the request is marked as failed.
                setLoadFailed(request);
            }
        });
    }
}
