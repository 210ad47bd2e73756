/*
 * Receives the result of an RxJava stream and forwards it to a PageListener. Each emitted value is
 * cast to a List and passed to onSuccess, while an error is logged and its localized message is
 * passed to onFailure.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.vm.page.PageListener;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

import java.util.List;

/**
 * Relays an ads list, or the error message, to its listener.
 */
class RestaurantAdsObserver extends DisposableObserver {

	public final PageListener listener;

	public RestaurantAdsObserver(PageListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void onComplete() {}

	@Override
	public final void onError(Throwable error) {
		Object[] args = new Object[0];
		AppLogger.INSTANCE.error("load event restaurant ads failed", error, args);
		PageListener listener = this.listener;
		String message = error.getLocalizedMessage();
		listener.onFailure(message);
	}

	@Override
	public final void onNext(Object value) {
		List ads = (List) value;
		listener.onSuccess(ads);
	}
}
