/*
 * Receives the outcome of one pinned-ads request and publishes it to the view model's results only
 * while that request is still the latest one, clearing the loading flag at the same time.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.PageListener;

import java.util.ArrayList;
import java.util.List;

class PinnedAdsCallback implements PageListener<List<DCAdvertisementModel>> {
    public final RestaurantAdsViewModel viewModel;
    public final String keyword;

    public PinnedAdsCallback(RestaurantAdsViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        // keyword is the composed request key from search, not the region keyword; comparing it to
        // lastQuery drops responses to older requests.
        this.keyword = keyword;
    }

    @Override
    public void onFailure(String errorMessage) {
        if (keyword.equals(viewModel.lastQuery)) {
            viewModel.loading2 = false;
            // A failure publishes an empty list, so observers see no pinned ads instead of the
            // previous ones.
            viewModel.results.setValue(new ArrayList<>());
        }
    }

    @Override
    public void onSuccess(List<DCAdvertisementModel> advertisement) {
        if (keyword.equals(viewModel.lastQuery)) {
            viewModel.loading2 = false;
            viewModel.results.setValue(advertisement == null ? new ArrayList<>() : advertisement);
        }
    }
}
