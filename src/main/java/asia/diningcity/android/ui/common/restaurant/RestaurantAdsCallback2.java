/*
 * Receives one page of restaurant ads and reports it to the view model that asked for it, passing
 * back the same PageRequest it was created with.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.vm.page.PageListener;
import asia.diningcity.android.vm.page.PageRequest;

import java.util.List;

class RestaurantAdsCallback2 implements PageListener<List<DCRestaurantModel>> {
    public final RestaurantAdsViewModel2 presenter;
    public final PageRequest page;

    public RestaurantAdsCallback2(final RestaurantAdsViewModel2 presenter, PageRequest page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(List<DCRestaurantModel> data) {
        // A fresh state is built for each result. When data is null, advertisements keeps whatever
        // default RestaurantAdsState gives it, and the load is still reported as a success.
        RestaurantAdsState newState = new RestaurantAdsState();
        if (data != null) {
            // Each restaurant is flagged as an ad in place, so the same objects stored in the
            // state carry the flag.
            for (DCRestaurantModel item : data) {
                item.setRestaurantAd(true);
            }
            newState.advertisements = data;
        }

        this.presenter.onLoadSuccess(this.page, newState);
    }

    @Override
    public void onFailure(String message) {
        // The failure message is dropped; only the page is reported back.
        this.presenter.onLoadFailed(this.page);
    }
}
