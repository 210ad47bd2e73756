/*
 * Receives the region created for a searched city. The HUD closes on either outcome and failures
 * are logged. A non-null region is applied only while the fragment still has a context.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCRegionModel;

import callbacks.ResultCallback;
import logging.AppLogger;

class SearchCityRegionCallback implements ResultCallback<DCRegionModel> {
    public final DCSearchCityFragment fragment;

    public SearchCityRegionCallback(DCSearchCityFragment dcSearchCityFragment) {
        fragment = dcSearchCityFragment;
    }

    @Override
    public final void onError(String str) {
        fragment.hideHud();
        AppLogger.logger.e("create region failure:%s", str);
    }

    @Override
    public final void onSuccess(DCRegionModel obj) {
        DCRegionModel region = (DCRegionModel) obj;
        fragment.hideHud();
        if (region != null && fragment.getContext() != null) {
            fragment.applyRegion(region);
        }
    }
}
