/*
 * Receives a list of event collections from an RxJava stream and hands it to
 * EventCollectionCallback. Any error is logged, and its localized message is passed to onFailure
 * instead.
 */
package asia.diningcity.android.ui.event.data;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

import java.util.List;

class EventCollectionListObserver extends DisposableObserver {

	public final EventCollectionCallback callback;

	public EventCollectionListObserver(EventCollectionCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public final void onComplete() {}

	@Override
	public final void onError(Throwable error) {
		Object[] args = new Object[0];
		AppLogger.INSTANCE.error("load event collection failed", error, args);
		callback.onFailure(error.getLocalizedMessage());
	}

	@Override
	public final void onNext(Object value) {
		// The emitted list goes to the callback unchanged.
		List collections = (List) value;
		callback.onSuccess(collections);
	}
}
