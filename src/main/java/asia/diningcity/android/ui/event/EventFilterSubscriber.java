/*
 * Subscribes to the event filter request. Each emission is cast to DCEventFilterCollectionModel,
 * any failure is logged to Timber under a fixed message, and completion does nothing.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCEventFilterCollectionModel;
import timber.log.Timber;

import io.reactivex.rxjava3.observers.DisposableObserver;

class EventFilterSubscriber extends DisposableObserver {
    public EventFilterSubscriber() {
    }

    @Override
    public void onNext(Object o) {
        DCEventFilterCollectionModel response = (DCEventFilterCollectionModel) o;
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "getEventFilter failed");
    }

    @Override
    public void onComplete() {
    }
}
