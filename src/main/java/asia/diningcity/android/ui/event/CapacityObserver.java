/*
 * Stores the restaurant capacity on the fragment and refreshes the Book Now button when the stream
 * completes. Errors are only logged, so the button is not refreshed in that case.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCRestaurantCapacityModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class CapacityObserver extends DisposableObserver {
    public final EventDetailFragment fragment;

    public CapacityObserver(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onComplete() {
        // onComplete follows onNext, so updateBookNowButton already sees the new capacity.
        this.fragment.updateBookNowButton(null);
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to get restaurant capacity", th, new Object[0]);
    }

    @Override
    public final void onNext(Object obj) {
        this.fragment.capacity = (DCRestaurantCapacityModel) obj;
    }
}
