/*
 * RxJava observer for a region lookup. Each item is cast to DCRegionModel, an error is logged with
 * Timber under a fixed message, and completion does nothing.
 */
package asia.diningcity.android.ui.browse.handle;

import io.reactivex.rxjava3.observers.DisposableObserver;

import asia.diningcity.android.model.DCRegionModel;

import timber.log.Timber;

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
        Timber.e(th, "load gps region failed", new Object[0]);
        th.getLocalizedMessage();
        throw null;
    }
}
