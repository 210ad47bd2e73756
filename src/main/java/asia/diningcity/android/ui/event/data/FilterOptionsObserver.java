/*
 * Receives the filter collection from an RxJava stream and passes it to the listener's onSuccess.
 * An error is logged, and its localized message is sent to onFailure. The error path casts the
 * listener, so it must be an EventFilterOptionsCallback.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.model.DCEventFilterCollectionModel;
import asia.diningcity.android.vm.page.PageListener;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class FilterOptionsObserver extends DisposableObserver {

	public final PageListener listener;

	public FilterOptionsObserver(PageListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onComplete() {}

	@Override
	public final void onError(Throwable error) {
		Object[] args = new Object[0];
		AppLogger.INSTANCE.error("load filter options failed", error, args);
		PageListener listener = this.listener;
		String message = error.getLocalizedMessage();
		((EventFilterOptionsCallback) listener).onFailure(message);
	}

	@Override
	public final void onNext(Object value) {
		DCEventFilterCollectionModel data = (DCEventFilterCollectionModel) value;
		listener.onSuccess(data);
	}
}
