/*
 * Receives the event looked up by slug, then asks EventBookingManager to initialise the project
 * for that slug before the event is handed on. The hand-off to the callback happens in
 * EventReadyCallback once the project reports ready. On error, initialisation is skipped and the
 * callback gets a null event with the error's message.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.utilities.EventBookingManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

class EventLookupObserver extends DisposableObserver
{

	public final MenuRepository repository;
	public final String eventSlug;
	public final MenuRepository.EventCallback callback;

	public EventLookupObserver(MenuRepository repository, String eventSlug, MenuRepository.EventCallback callback)
	{
		this.repository = repository;
		this.eventSlug = eventSlug;
		this.callback = callback;
	}

	@Override
	public final void onNext(Object response)
	{
		// The cast assumes the stream emits a DCEventModel; any other type throws
		// ClassCastException here.
		DCEventModel event = (DCEventModel) response;
		EventBookingManager.INSTANCE.initProject(repository.app, eventSlug, new EventReadyCallback(this, event));
	}

	@Override
	public final void onError(Throwable e)
	{
		e.printStackTrace();
		if (callback != null) {
			callback.onEventLoaded(null, e.getLocalizedMessage());
		}
	}

	@Override
	public final void onComplete()
	{
	}
}
