/*
 * Receives home banners as a LiveDataPair, stores the pair's second element as the fragment's
 * homeBanners, redraws from position 0, and then loads region detail. Pairs whose first element is
 * in shortcuts are skipped.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

import app.ui3.LiveDataPair;

class HomeBannerSubscriber extends DisposableObserver {
    public final DCHomeFragment homeFragment;

    public HomeBannerSubscriber(DCHomeFragment context) {
        homeFragment = context;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        // On an error the region detail is still loaded, after the stack trace is printed.
        DCHomeFragment.loadRegionDetail(homeFragment);
    }

    @Override
    public final void onNext(Object data) {
        LiveDataPair dataPair = (LiveDataPair)data;

        if (homeFragment.shortcuts.contains(dataPair.first)) {
            Log.d("DCHomeFragment", "cancelled getBanners");
            return;
        }

        // Without a context, nothing is stored and region detail is not loaded.
        if (homeFragment.getContext() != null) {
            homeFragment.homeBanners = (List)(dataPair.second);

            homeFragment.refreshAdapter(0);
            DCHomeFragment.loadRegionDetail(homeFragment);
        }
    }
}
