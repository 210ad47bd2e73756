/*
 * Forwards a restaurant pictures response to PicturesCallback, and on error logs the stack trace
 * and passes null, so the callback must treat null as a failed load.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.model.DCRestaurantPicturesResponse;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RestaurantPicturesObserver extends DisposableObserver
{

	public final MediaRepository.PicturesCallback callback;

	public RestaurantPicturesObserver(MediaRepository.PicturesCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onNext(Object response)
	{
		// The cast assumes the stream emits a DCRestaurantPicturesResponse; any other type throws
		// ClassCastException.
		DCRestaurantPicturesResponse pictures = (DCRestaurantPicturesResponse) response;
		callback.onPicturesLoaded(pictures);
	}

	@Override
	public final void onError(Throwable e)
	{
		e.printStackTrace();
		e.getLocalizedMessage();
		callback.onPicturesLoaded(null);
	}

	@Override
	public final void onComplete()
	{

	}
}
