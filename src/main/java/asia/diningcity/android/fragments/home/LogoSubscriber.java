package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCLogoModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class LogoSubscriber extends DisposableObserver {
    public final DCHomeFragment fragment;

    public LogoSubscriber(DCHomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onNext(Object dclogoModelLiveDataPair) {
        l1.b logoModelLiveDataPair = (l1.b) dclogoModelLiveDataPair;
        // A response whose key is in shortcuts is treated as cancelled and dropped.
        if (fragment.shortcuts.contains(logoModelLiveDataPair.a)) {
            Log.d("DCHomeFragment", "cancelled getBanners");
            return;
        }

        if (fragment.getContext() == null) {
            return;
        }

        // Without a loaded project config the logo is discarded, but refreshAdapter(0) still runs.
        if (this.fragment.projectConfig != null) {
            this.fragment.projectConfig.setLogo((DCLogoModel) logoModelLiveDataPair.b);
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
