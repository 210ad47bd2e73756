/*
 * Applies a like request's result to a review on the profile, adjusts its upvote count and passes
 * the review id to the adapter's g. Errors are logged.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCLikeReviewResponse;
import asia.diningcity.android.model.DCReviewModel;
import callbacks.ResultCallback;

/**
 * Applies the like result to the review and refreshes its item in the list.
 */

class ReviewLikeCallback implements ResultCallback<DCLikeReviewResponse> {
    public final DCPublicUserProfileFragment profileFragment;
    public final DCReviewModel review;
    public final Integer reviewId;

    public ReviewLikeCallback(final DCPublicUserProfileFragment profileFragment, final DCReviewModel review, final Integer reviewId) {
        this.profileFragment = profileFragment;
        this.review = review;
        this.reviewId = reviewId;
    }

    @Override
    public final void onError(final String message) {
        Log.e("DCPublicUserProfileFragment", message);
    }

    @Override
    public final void onSuccess(final DCLikeReviewResponse value) {
        // The result is dropped without an adapter, and also when the response is null or its
        // status is false.
        if(profileFragment.adapter == null) {
            return;
        }

        if(value == null || !value.getStatus()) {
            return;
        }

        // The liked state is taken from the response only when present. Otherwise the review keeps
        // its own state.
        if(value.getLiked() != null) {
            review.setLiked(value.getLiked());
        }

        // The count moves by one toward the liked state. For example, 4 upvotes become 5 when
        // liked and 3 when not.
        final int delta = review.getLiked() ? 1 : -1;
        review.setUpvotes(review.getUpvotes() + delta);

        profileFragment.adapter.g(reviewId);
    }
}
