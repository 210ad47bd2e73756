/*
 * Receives a batch of regions for the city search, appends it to the fragment's regions, decides
 * whether more can be loaded and tells the adapter how many items arrived; loading is cleared on
 * every outcome, success or error.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCRegionModel;

import callbacks.ResultCallback;

import java.util.List;
import timber.log.Timber;

class CitiesCallback implements ResultCallback<List<DCRegionModel>> {
    public final DCSearchCityFragment searchFragment;

    public CitiesCallback(DCSearchCityFragment fragment) {
        this.searchFragment = fragment;
    }

    @Override
    public final void onSuccess(List<DCRegionModel> result) {
        this.searchFragment.loading = false;
        if (result != null) {
            this.searchFragment.regions.addAll(result);
            // Only a batch of exactly 20 sets hasMore; a batch of 19 or fewer ends paging.
            this.searchFragment.hasMore = result.size() == 20;
            DCSearchCityFragment.updateAdapter(searchFragment, result.size());
            return;
        }
        // A null result counts as an empty batch: nothing is added, paging stops and the adapter
        // is told 0.
        this.searchFragment.hasMore = false;
        DCSearchCityFragment.updateAdapter(searchFragment, 0);
    }

    @Override
    public final void onError(String e) {
        Timber.e("get cities failure:%s", new Object[]{e});
        this.searchFragment.loading = false;
        this.searchFragment.hasMore = false;
        DCSearchCityFragment.updateAdapter(searchFragment, 0);
    }
}
