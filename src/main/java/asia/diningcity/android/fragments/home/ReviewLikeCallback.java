/*
 * Result callback for liking or unliking one review in the reviews list. It keeps the review and
 * its row position so the reply can update both.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCLikeReviewResponse;
import asia.diningcity.android.model.DCReviewModel;

import callbacks.ResultCallback;

class ReviewLikeCallback implements ResultCallback<DCLikeReviewResponse> {
    public final DCRestaurantReviewsFragment reviewsFragment;
    public final DCReviewModel review;
    public final Integer position;

    public ReviewLikeCallback(DCRestaurantReviewsFragment fragment, DCReviewModel model, Integer pos) {
        this.reviewsFragment = fragment;
        this.review = model;
        this.position = pos;
    }

    @Override
    public final void onError(String error) {
        Log.e("DCRestaurantReviewsFragment", error);
    }

    @Override
    public final void onSuccess(DCLikeReviewResponse resp) {
        if (this.reviewsFragment.adapter != null) {
            // Only a successful status changes anything, and a missing liked flag keeps the
            // review's current one.
            if (resp != null && resp.getStatus()) {
                if (resp.getLiked() != null) {
                    this.review.setLiked(resp.getLiked());
                }
                // Upvotes move by the final liked state: 10 becomes 11 when the review is now
                // liked, and 9 when it is not.
                this.review.setUpvotes(this.review.getUpvotes() + (this.review.getLiked() ? 1 : -1));
                this.reviewsFragment.adapter.notifyItemChanged(position);
            }
        }
    }
}
