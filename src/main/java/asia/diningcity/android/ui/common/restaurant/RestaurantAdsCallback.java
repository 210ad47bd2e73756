/*
 * Turns one advertisements page result into the view model's page callbacks for the request it was
 * created with.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.PageListener;
import asia.diningcity.android.vm.page.PageRequest;

import java.util.ArrayList;
import java.util.List;

class RestaurantAdsCallback implements PageListener<List<DCAdvertisementModel>> {
    public final RestaurantAdsViewModel viewModel;
    public final PageRequest query;

    public RestaurantAdsCallback(RestaurantAdsViewModel viewModel, PageRequest query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public void onFailure(String errorMessage) {
        // The message is dropped; only the request is reported as failed.
        viewModel.onLoadFailed(query);
    }

    @Override
    public void onSuccess(List<DCAdvertisementModel> advertisement) {
        AdvertisementsState state = new AdvertisementsState();
        // Starting with an empty list keeps advertisements non-null when the result is null.
        state.advertisements = new ArrayList<>();
        if (advertisement != null) {
            state.advertisements = advertisement;
        }

        viewModel.onLoadSuccess(query, state);
    }
}
