/*
 * Delivers the available timeslots to TimeslotsCallback, or a null model with the error's
 * localized message on failure. With a null callback, onNext does nothing and onError only logs
 * the stack trace.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.model.DCTimeslotsModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class TimeslotsObserver extends DisposableObserver
{

	public final MenuRepository repository;
	public final MenuRepository.TimeslotsCallback callback;

	public TimeslotsObserver(MenuRepository repository, MenuRepository.TimeslotsCallback callback)
	{
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public final void onNext(Object response)
	{
		// The cast assumes the stream emits a DCTimeslotsModel; any other type throws
		// ClassCastException.
		DCTimeslotsModel slots = (DCTimeslotsModel) response;
		if (callback != null) {
			callback.onTimeslotsLoaded(slots, null);
		}
	}

	@Override
	public final void onError(Throwable e)
	{
		e.printStackTrace();
		if (callback != null) {
			callback.onTimeslotsLoaded(null, e.getLocalizedMessage());
		}
	}

	@Override
	public final void onComplete()
	{
	}
}
