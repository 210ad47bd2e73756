/*
 * Stores the restaurant picture list on the fragment and shows its total on the banner's counter.
 * Results that arrive after the fragment is detached, and null results, are dropped. Errors are
 * only logged.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCRestaurantPicturesResponse;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class PicturesObserver extends DisposableObserver {
    public final EventDetailFragment fragment;

    public PicturesObserver(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to get restaurant pictures", th, new Object[0]);
    }

    @Override
    public final void onNext(Object obj) {
        DCRestaurantPicturesResponse dCRestaurantPicturesResponse = (DCRestaurantPicturesResponse) obj;
        EventDetailFragment eventDetailFragment = this.fragment;
        if (eventDetailFragment.isAdded() && eventDetailFragment.getContext() != null && dCRestaurantPicturesResponse != null) {
            eventDetailFragment.picturesResponse = dCRestaurantPicturesResponse;
            // A null total shows as 0.
            eventDetailFragment.bannerView.setCount(dCRestaurantPicturesResponse.getTotal() != null ? dCRestaurantPicturesResponse.getTotal().intValue() : 0);
        }
    }
}
