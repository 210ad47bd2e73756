package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.model.DCRestaurantModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

import java.util.List;

/**
 * Relays the event's ad restaurants to the ads callback. onComplete does nothing because onNext or
 * onError already reports the outcome.
 */
class EventAdsObserver extends DisposableObserver {

	public final EventAdsCallback callback;

	public EventAdsObserver(EventAdsCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onComplete() {}

	@Override
	public final void onError(Throwable error) {
		Object[] args = new Object[0];
		AppLogger.INSTANCE.error("load event restaurant ads failed", error, args);
		callback.onFailure(error.getLocalizedMessage());
	}

	@Override
	public final void onNext(Object value) {
		callback.onSuccess((List<DCRestaurantModel>) value);
	}
}
