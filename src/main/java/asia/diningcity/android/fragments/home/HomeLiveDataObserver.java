/*
 * Reacts to two kinds of values on one live-data stream. A DCBannerModel with a link starts a
 * deep-link fetch behind a progress HUD. A PendingRequest from didGetCurrentLocation starts region
 * matching, from AppState.filters when that list has entries and from fetchRegions otherwise.
 * After either case the region view model is set back to null.
 */
package asia.diningcity.android.fragments.home;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCBannerModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import app.enums.AppState;
import app.enums.BusEvent;

class HomeLiveDataObserver implements Observer {
    public final DCHomeFragment fragment;

    public HomeLiveDataObserver(DCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object pend) {
        // Null values end here, including the null pushed after each handled value, so that reset
        // does not loop.
        if (pend == null) return;

        if (pend instanceof DCBannerModel) {
            DCBannerModel banner = (DCBannerModel) pend;
            if (banner.getLink() != null) {
                // When detached, the HUD is skipped but the fetch still starts.
                if (fragment.getContext() != null) fragment.showHud(true);
                fragment.linkViewModel.fetchDeepLink(null, banner.getLink());
                fragment.regionViewModel.setValue(null);
            }
        } else if (pend instanceof PendingRequest) {
            PendingRequest pendingRequest = (PendingRequest) pend;
            if (pendingRequest.source == BusEvent.didGetCurrentLocation) {
                // Example: cached filters with entries are matched locally with no network call; a
                // null or empty list leads to fetchRegions.
                if (AppState.filters != null && !AppState.filters.isEmpty()) {
                    fragment.matchRegionFromList(AppState.filters);
                } else {
                    fragment.restApi.fetchRegions(new RegionsCallback(fragment));
                }
                fragment.regionViewModel.setValue(null);
            }
        }
    }
}
