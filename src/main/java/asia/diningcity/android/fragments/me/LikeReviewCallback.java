/*
 * Applies the server's like or unlike result to one review in the my-reviews list and redraws that
 * row.
 */
package asia.diningcity.android.fragments.me;

import android.util.Log;

import asia.diningcity.android.model.DCLikeReviewResponse;
import asia.diningcity.android.model.DCReviewModel;
import callbacks.ResultCallback;

class LikeReviewCallback implements ResultCallback<DCLikeReviewResponse> {
    public final DCMyReviewsFragment fragment;
    public final DCReviewModel review;
    public final Integer position;

    public LikeReviewCallback(DCMyReviewsFragment fragment, DCReviewModel review, Integer position) {
        this.fragment = fragment;
        this.review = review;
        this.position = position;
    }

    @Override
    public void onSuccess(DCLikeReviewResponse result) {
        // A missing adapter, null response or failed status leaves the review untouched.
        if (fragment.adapter == null || result == null || !result.getStatus()) return;
        if (result.getLiked() != null) review.setLiked(result.getLiked());
        // Upvotes follow the final liked flag, e.g. 10 becomes 11 if liked is now true and 9 if
        // false. When the response has no liked value, the old flag decides.
        review.setUpvotes(review.getUpvotes() + (review.getLiked() ? 1 : -1));
        fragment.adapter.notifyItemChanged(position);
    }

    @Override
    public void onError(String error) {
        Log.e("MainActivity", error);
    }
}
