/*
 * Applies the result of liking or unliking one review. On a successful status it copies the
 * server's liked flag onto the review, moves its upvote count by one, and rebuilds the event
 * detail list from the fragment's loaded data so the change shows. Errors and failed statuses
 * change nothing.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCLikeReviewResponse;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.ui.event.detail.EventDetailAdapter;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class LikeReviewObserver extends DisposableObserver {
    public final EventDetailFragment fragment;
    public final DCReviewModel review;

    public LikeReviewObserver(EventDetailFragment eventDetailFragment, DCReviewModel dCReviewModel) {
        this.fragment = eventDetailFragment;
        this.review = dCReviewModel;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logger.d("Failed to like review", th, new Object[0]);
    }

    @Override
    public final void onNext(Object obj) {
        DCLikeReviewResponse dCLikeReviewResponse = (DCLikeReviewResponse) obj;
        if (dCLikeReviewResponse.getStatus()) {
            if (dCLikeReviewResponse.getLiked() != null) {
                DCReviewModel dCReviewModel = this.review;
                dCReviewModel.setLiked(dCLikeReviewResponse.getLiked());
            }
            DCReviewModel dCReviewModel2 = this.review;
            // The change follows the liked flag after the update: true adds 1 and false subtracts
            // 1, so 4 upvotes become 5 on a like or 3 on an unlike. A null liked flag from the
            // server keeps the review's previous flag.
            dCReviewModel2.setUpvotes(Integer.valueOf(dCReviewModel2.getUpvotes().intValue() + (this.review.getLiked().booleanValue() ? 1 : -1)));
            EventDetailFragment eventDetailFragment = this.fragment;
            EventDetailAdapter eventDetailAdapter = eventDetailFragment.menuAdapter;
            if (eventDetailAdapter != null) {
                // The liked review is one of the loaded reviews, so the whole list is given again.
                eventDetailAdapter.setData(eventDetailFragment.meals, eventDetailFragment.reviewsResponse.getReviews(), eventDetailFragment.restaurant, eventDetailFragment.ratingsStars, eventDetailFragment.chef);
                eventDetailFragment.menuAdapter.notifyDataSetChanged();
            }
        }
    }
}
