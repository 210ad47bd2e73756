/*
 * Passes menu search results, or the error message, to SearchCallback, and does nothing when no
 * callback was given. MenuRepository disposes a search's observer when a newer search starts, so
 * an older result can't reach the callback after that.
 */
package asia.diningcity.android.data;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class SearchMenuObserver extends DisposableObserver
{

	public final MenuRepository.SearchCallback callback;

	public SearchMenuObserver(MenuRepository.SearchCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onNext(Object response)
	{
		List<?> result = (List<?>) response;
		if (callback != null) {
			callback.onSearchLoaded(null, result);
		}
	}

	@Override
	public final void onError(Throwable e)
	{
		e.printStackTrace();
		if (callback != null) {
			callback.onSearchLoaded(e.getLocalizedMessage(), null);
		}
	}

	@Override
	public final void onComplete()
	{
	}
}
