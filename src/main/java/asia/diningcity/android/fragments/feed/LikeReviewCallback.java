/*
 * Applies a like response to the feed fragment's selectedReview, then passes selectedPosition to
 * the adapter's g. Errors are only logged.
 */
package asia.diningcity.android.fragments.feed;

import callbacks.ResultCallback;

import android.util.Log;

import asia.diningcity.android.model.DCLikeReviewResponse;

class LikeReviewCallback implements ResultCallback<DCLikeReviewResponse> {
    public final DCFeedsFragment fragment;

    public LikeReviewCallback(DCFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DCLikeReviewResponse result) {
        if (fragment.adapter == null || result == null || !result.getStatus()) return;

        if (result.getLiked() != null) {
            fragment.selectedReview.setLiked(result.getLiked());
        }
        // Example: 5 upvotes with liked now true gives 6, and with liked false gives 4. The count
        // changes even when the response omits liked.
        fragment.selectedReview.setUpvotes(fragment.selectedReview.getUpvotes() + (fragment.selectedReview.getLiked() ? 1 : -1));
        fragment.adapter.g(fragment.selectedPosition);
    }

    @Override
    public void onError(String error) {
        Log.e(fragment.logTag, error);
    }
}
