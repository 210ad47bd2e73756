/*
 * Forwards a restaurant's user photos response to UserPhotosCallback; on error it logs the stack
 * trace and passes null, so the callback reads null as a failed load.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.model.DCUserPhotosResponse;

import io.reactivex.rxjava3.observers.DisposableObserver;

class UserPhotosObserver extends DisposableObserver
{

	public final MediaRepository.UserPhotosCallback callback;

	public UserPhotosObserver(MediaRepository.UserPhotosCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onNext(Object response)
	{
		// The cast assumes the stream emits a DCUserPhotosResponse; any other type throws
		// ClassCastException inside onNext.
		DCUserPhotosResponse photos = (DCUserPhotosResponse) response;
		callback.onUserPhotosLoaded(photos);
	}

	@Override
	public final void onError(Throwable e)
	{
		e.printStackTrace();
		e.getLocalizedMessage();
		callback.onUserPhotosLoaded(null);
	}

	@Override
	public final void onComplete()
	{

	}

}
