/*
 * Handles the project config pair emitted for the home page: its first value is checked against
 * fragment.shortcuts and its second becomes fragment.projectConfig. With a config, it clears the
 * logo, tracks a homepage exposure event and refreshes the adapter. It then loads shortcuts, logo,
 * booking info, sponsor categories, main banner, recommended restaurants and project settings, in
 * that order. A null config or an error only loads shortcuts.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import androidx.core.util.Pair;

import asia.diningcity.android.model.DCProjectConfigModel;
import asia.diningcity.android.ui.event.data.EventTrackingHelper;
import asia.diningcity.android.utilities.EventBookingManager;
import kotlin.collections.MapsKt;

import io.reactivex.rxjava3.observers.DisposableObserver;

class BannersSubscriber extends DisposableObserver {
    public final DCHomeFragment fragment;

    public BannersSubscriber(DCHomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onNext(Object dcProjectConfigModelLiveDataPair) {
        Pair projectConfigModelLiveDataPair = (Pair) dcProjectConfigModelLiveDataPair;
        // An emission whose first value is already in fragment.shortcuts is logged and dropped,
        // and the fragment is left unchanged.
        if (fragment.shortcuts.contains(projectConfigModelLiveDataPair.first)) {
            Log.d("DCHomeFragment", "cancelled getBanners");
            return;
        }

        // With no context the fragment is detached, so no state is stored and no loads start.
        if (fragment.getContext() == null) {
            return;
        }

        fragment.projectConfig = (DCProjectConfigModel) projectConfigModelLiveDataPair.second;
        if (fragment.projectConfig == null) {
            fragment.loadShortcuts();
            return;
        }

        // The logo starts out empty here; LogoSubscriber sets one on projectConfig when its own
        // emission arrives.
        fragment.projectConfig.setLogo(null);

        EventTrackingHelper.trackEvent(MapsKt.toMutableMap(EventTrackingHelper.buildBaseParams(this.fragment.projectConfig.getProject())), "homepage_exposure");

        this.fragment.refreshAdapter(0);
        this.fragment.loadShortcuts();
        this.fragment.loadLogo();

        String projectSlug = fragment.projectConfig.getProject();
        // Booking info is fetched only when the config names a project slug. Every other load
        // below runs either way.
        if (projectSlug != null) {
            EventBookingManager.INSTANCE.loadBookingInfo(fragment.getContext(), projectSlug, new EventBookingInfoCallback(fragment));
        }

        fragment.loadSponsorCategories();
        this.fragment.loadEventMainBanner();
        this.fragment.loadRecommendedRestaurants();
        fragment.loadProjectSettings();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        this.fragment.loadShortcuts();
    }

    @Override
    public final void onComplete() {

    }
}
