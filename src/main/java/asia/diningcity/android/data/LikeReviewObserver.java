/*
 * Turns a like-review response into a LikeCallback call: the liked flag with a null error on
 * success, or the error message with a null flag on failure.
 */
package asia.diningcity.android.data;

import asia.diningcity.android.model.DCLikeReviewResponse;

import io.reactivex.rxjava3.observers.DisposableObserver;

class LikeReviewObserver extends DisposableObserver
{

	public final MenuRepository.LikeCallback callback;

	public LikeReviewObserver(MenuRepository.LikeCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onNext(Object response)
	{
		DCLikeReviewResponse result = (DCLikeReviewResponse) response;
		// A null response or a false status stops here without calling the callback, so the caller
		// gets no reply in that case.
		if (result != null && result.getStatus()) {
			if (callback != null) {
				callback.onLikeResult(null, result.getLiked());
			}
		}
	}

	@Override
	public final void onError(Throwable e)
	{
		e.printStackTrace();
		if (callback != null) {
			callback.onLikeResult(e.getLocalizedMessage(), null);
		}
	}

	@Override
	public final void onComplete()
	{
	}
}
