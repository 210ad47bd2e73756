package asia.diningcity.android.data;

import asia.diningcity.android.model.DCReviewModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Forwards a single review to the callback. Only onNext reaches the callback.
 */
class ReviewObserver extends DisposableObserver
{

	public final MediaRepository.ReviewCallback callback;

	public ReviewObserver(MediaRepository.ReviewCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onNext(Object response)
	{
		DCReviewModel review = (DCReviewModel) response;
		callback.onReviewLoaded(review);
	}

	@Override
	public final void onError(Throwable e)
	{
		// An error is printed but not reported to the callback.
		e.printStackTrace();
		String msg = e.getLocalizedMessage();

	}

	@Override
	public final void onComplete()
	{

	}

}
