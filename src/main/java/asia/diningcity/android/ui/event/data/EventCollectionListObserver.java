package asia.diningcity.android.ui.event.data;

import logging.AppLogger;

import java.util.List;

/**
 * Passes the collection list to the callback as it is, so a null list reaches onSuccess.
 */
class EventCollectionListObserver extends X8.a_2 {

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
		List collections = (List) value;
		callback.onSuccess(collections);
	}
}
