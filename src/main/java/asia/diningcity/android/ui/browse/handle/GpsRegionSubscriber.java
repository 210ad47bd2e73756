package asia.diningcity.android.ui.browse.handle;

import io.reactivex.rxjava3.observers.DisposableObserver;

import asia.diningcity.android.model.DCRegionModel;

import gb.c_2;

/**
 * Stream subscriber for the region resolved from GPS. Errors are logged together with their
 * throwable first.
 */
class GpsRegionSubscriber extends DisposableObserver {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        DCRegionModel dCRegionModel = (DCRegionModel) obj;
        throw null;
    }

    @Override
    public final void onError(Throwable th) {
        c_2.a.d("load gps region failed", th, new Object[0]);
        th.getLocalizedMessage();
        throw null;
    }
}
