package asia.diningcity.android.data;

import asia.diningcity.android.model.DCReviewModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Forwards a single review to the callback. Any error is reported as a null review.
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
		// The error message is not passed on, so callers can only treat null as failure.
		e.printStackTrace();
		String msg = e.getLocalizedMessage();
		callback.onReviewLoaded(null);

	}

	@Override
	public final void onComplete()
	{

	}

}
