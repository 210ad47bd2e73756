/*
 * RxJava observer for restaurant ad results. Each item is cast to a List, an error is logged with
 * Timber, and completion does nothing.
 */
package asia.diningcity.android.ui.browse.handle;

import io.reactivex.rxjava3.observers.DisposableObserver;

import timber.log.Timber;

import java.util.List;

class RestaurantAdsSubscriber extends DisposableObserver {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        List list = (List) obj;
        throw null;
    }

    @Override
    public final void onError(Throwable th) {
        Timber.e(th, "load restaurant ads failed", new Object[0]);
        th.getLocalizedMessage();
        throw null;
    }
}
