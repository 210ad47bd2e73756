/*
 * Receives banner results as LiveDataPair values, stores the pair's second element as the project
 * config's event main banner, then redraws the home list from position 0. A pair whose first
 * element is in the fragment's shortcuts list is skipped, and nothing happens once the fragment
 * has no context.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCLogoModel;
import asia.diningcity.android.model.DCProjectConfigModel;

import app.ui3.LiveDataPair;

import io.reactivex.rxjava3.observers.DisposableObserver;

class BannersSubscriber2 extends DisposableObserver {
    public final DCHomeFragment homeFragment;

    public BannersSubscriber2(DCHomeFragment context) {
        homeFragment = context;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object data) {
        LiveDataPair dataPair = (LiveDataPair)data;

        // This check runs before anything is written, so a skipped result changes no state.
        if (homeFragment.shortcuts.contains(dataPair.first)) {
            Log.d("DCHomeFragment", "cancelled getBanners");
            return;
        }

        if (homeFragment.getContext() != null) {
            DCProjectConfigModel projectConfig = homeFragment.projectConfig;
            if (projectConfig != null) {
                // With no project config the banner is dropped, but the list is still refreshed
                // below.
                projectConfig.setEventMainBanner((DCLogoModel)dataPair.second);
            }
            homeFragment.refreshAdapter(0);
        }
    }
}
