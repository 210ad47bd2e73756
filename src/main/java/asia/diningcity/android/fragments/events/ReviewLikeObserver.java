/*
 * Applies a like-toggle response to the in-memory review: it takes the liked flag from the server
 * and moves upvotes by one in the matching direction. On completion it passes the fragment's saved
 * scrollY to the adapter's g. Errors are only logged at debug level.
 */
package asia.diningcity.android.fragments.events;

import android.util.Log;

import asia.diningcity.android.model.DCLikeReviewResponse;
import asia.diningcity.android.model.DCReviewModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ReviewLikeObserver extends DisposableObserver {

    /*** field : fragment ****/
    public final DCEventMenuFragment fragment;

    /*** field : review ****/
    public final DCReviewModel review;

    public ReviewLikeObserver(DCEventMenuFragment fragment, DCReviewModel review) {
        this.fragment = fragment;
        this.review = review;
    }

    @Override
    public final void onComplete() {
        this.fragment.adapter.g(this.fragment.scrollY);
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.d(this.fragment.logTag, e.getLocalizedMessage());
        }
    }

    @Override
    public final void onNext(Object o) {
        DCLikeReviewResponse response = (DCLikeReviewResponse)o;
        if (response.getStatus()) {
            if (response.getLiked() != null) {
                this.review.setLiked(response.getLiked());
            }
            // The direction follows the liked state after the update; for example, 4 upvotes that
            // become liked gives 5, and unliked gives 3. If the status is true but liked is null,
            // the previous liked value decides the direction.
            this.review.setUpvotes(this.review.getUpvotes() +
                    (this.review.getLiked() ? 1 : -1));
        }
    }

}
