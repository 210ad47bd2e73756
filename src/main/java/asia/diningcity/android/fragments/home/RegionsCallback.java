/*
 * Receives the region list for the home page and stores it on fragment.pendingRegions and in
 * AppState.filters. It then asks the fragment to match a region from that list. Errors are only
 * logged, with fallback text when the message is null.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import app.enums.AppState;
import callbacks.ResultCallback;

import asia.diningcity.android.model.DCRegionModel;

import java.util.List;

class RegionsCallback implements ResultCallback<List<DCRegionModel>> {
    public final DCHomeFragment fragment;

    public RegionsCallback(DCHomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onError(String error) {
        Log.e("DCHomeFragment", error != null ? error : "unknown error");
    }

    @Override
    public final void onSuccess(List<DCRegionModel> dcRegionModels) {
        if (fragment.getContext() == null) {
            return;
        }

        List<DCRegionModel> regions = dcRegionModels;
        // A null list leaves both stored lists and the match unchanged.
        if (regions != null) {
            fragment.pendingRegions = regions;
            AppState.filters = regions;
            fragment.matchRegionFromList(regions);
        }
    }
}
