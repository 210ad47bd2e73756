/*
 * Copies each non-null region from the activity-scoped region view model into the global
 * AppState.region, so later code reads the latest one; a null value leaves the stored region
 * unchanged.
 */
package asia.diningcity.android.ui.shared;

import app.enums.AppState;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCRegionModel;

class RegionObserver implements Observer {
    @Override
    public final void onChanged(@Nullable Object value) {
        DCRegionModel region = (DCRegionModel) value;
        if (region != null) {
            AppState.region = region;
        }
    }

    public RegionObserver() {}
}
