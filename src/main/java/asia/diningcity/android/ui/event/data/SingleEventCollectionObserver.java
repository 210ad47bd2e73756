/*
 * Receives one event collection from an RxJava stream and passes it to EventCollectionCallback as
 * a one-item list. Errors are logged, and their localized message is sent to onFailure.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.model.DCEventCollectionModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

import java.util.Collections;

class SingleEventCollectionObserver extends DisposableObserver {

	public final EventCollectionCallback callback;

	public SingleEventCollectionObserver(EventCollectionCallback callback) {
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
		DCEventCollectionModel data = (DCEventCollectionModel) value;
		// Collections.singletonList is immutable, so the callback must not add to or remove from
		// this list.
		callback.onSuccess(Collections.singletonList(data));
	}
}
