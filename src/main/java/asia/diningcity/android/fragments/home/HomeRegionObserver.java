/*
 * Applies the current region from a stream to the home screen. When the keyword differs from the
 * last one seen, the region is saved to AppState and preferences, the device token is reported, a
 * city-changed request is posted to regionViewModel, and any pending deep link is handled. The
 * keyword is then remembered and regionViewModel is set to TRUE. A region without a name or
 * keyword only sets regionViewModel to null. Every non-null region is passed to
 * regionStoreViewModel, and region data loads when no banners are present.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import app.enums.AppState;
import app.enums.BusEvent;
import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.PushHelper;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.StatusViewModel;
import asia.diningcity.android.viewmodels.ValueViewModel;
import io.reactivex.rxjava3.observers.DisposableObserver;

class HomeRegionObserver extends DisposableObserver {
    public final DCHomeFragment homeFragment;

    public HomeRegionObserver(DCHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


    @Override
    public final void onError(Throwable e) {
        Log.e("DCHomeFragment", String.valueOf(e.getLocalizedMessage()));
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object o) {
        DCRegionModel region = (DCRegionModel) o;
        if (region != null) {
            DCHomeFragment homeFragment = this.homeFragment;
            if (region.getName() != null && region.getKeyword() != null) {
                String keyword = region.getKeyword();
                String previousKeyword = homeFragment.regionKeyword;
                // The first region, with previousKeyword still null, always counts as a change, so
                // startup runs the full switch; the same keyword again only clears
                // regionViewModel.
                if (previousKeyword != null && (keyword == null || keyword.equals(previousKeyword))) {
                    homeFragment.regionViewModel.setValue(null);
                } else {
                    // The city changed: store it and notify listeners
                    AppState.region = region;
                    PreferenceUtils.setCurrentRegion(homeFragment.getContext(), region);
                    PushHelper.reportDeviceToken(homeFragment.getContext());
                    ValueViewModel statusViewModel = homeFragment.regionViewModel;
                    if (statusViewModel != null) {
                        PendingRequest event = new PendingRequest();
                        event.source = BusEvent.needUpdateByCityChanged;
                        statusViewModel.setValue(event);
                    }
                    DCDeepLinkDataModel deepLinkData = homeFragment.deepLink;
                    if (deepLinkData != null) {
                        homeFragment.handleDeepLink(deepLinkData);
                    }
                }
                // Stored after the comparison, so the next emission is compared against this one.
                homeFragment.regionKeyword = keyword;
                ValueViewModel regionViewModel = homeFragment.regionViewModel;
                // Runs on both paths. After a repeated keyword the value goes from null to TRUE;
                // after a change it goes from the pending request to TRUE.
                regionViewModel.setValue(Boolean.TRUE);
                if (region.getCountryCode() != null) {
                    // Analytics is reinitialised with the country code for every named region,
                    // whether or not the city changed.
                    MatomoTracker.getInstance().initialize(AppState.application, region.getCountryCode(), null);
                }
            } else {
                homeFragment.regionViewModel.setValue(null);
            }
            this.homeFragment.regionStoreViewModel.setRegion(region);
            // Region data is loaded only when there are no banners, so a repeated region with
            // banners already present does not reload it.
            if (this.homeFragment.homeBanners == null || this.homeFragment.homeBanners.isEmpty()) {
                this.homeFragment.loadRegionData();
            }
        }
    }
}
