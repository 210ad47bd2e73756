/*
 * Puts the logo emitted for the home page on fragment.projectConfig, then refreshes the adapter at
 * position 0. Emissions whose first value is in fragment.shortcuts, or that arrive without a
 * context, are dropped. Errors are only printed.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import androidx.core.util.Pair;

import asia.diningcity.android.model.DCLogoModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class LogoSubscriber extends DisposableObserver {
    public final DCHomeFragment fragment;

    public LogoSubscriber(DCHomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onNext(Object dclogoModelLiveDataPair) {
        Pair logoModelLiveDataPair = (Pair) dclogoModelLiveDataPair;
        if (fragment.shortcuts.contains(logoModelLiveDataPair.first)) {
            Log.d("DCHomeFragment", "cancelled getBanners");
            return;
        }

        if (fragment.getContext() == null) {
            return;
        }

        // With no config yet, the logo is discarded, but the adapter is still refreshed.
        if (this.fragment.projectConfig != null) {
            this.fragment.projectConfig.setLogo((DCLogoModel) logoModelLiveDataPair.second);
        }
        this.fragment.refreshAdapter(0);
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {

    }
}
