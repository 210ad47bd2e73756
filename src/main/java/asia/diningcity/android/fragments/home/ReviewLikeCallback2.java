/*
 * Applies a like or unlike result to the review detail screen, reached through the click
 * listener's fragment. It sets the liked flag from the server, moves the upvote count by one,
 * swaps the icon, and shows the new count. It then notifies the fragment's action listener with
 * the review and its position. Errors are only logged.
 */
package asia.diningcity.android.fragments.home;

import android.graphics.PorterDuff;
import android.util.Log;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCLikeReviewResponse;

/**
 * Callback for like review operations.
 * Handles success and error states when liking/unliking a review.
 */
class ReviewLikeCallback2 implements callbacks.ResultCallback<DCLikeReviewResponse> {

    public final ReviewLikeClickListener clickListener;

    public ReviewLikeCallback2(ReviewLikeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(DCLikeReviewResponse likeResponse) {
        // The response can arrive after the fragment is detached, and getColor below needs a
        // context.
        if (clickListener.fragment.getContext() == null) {
            return;
        }

        // A null response, a false status or a missing liked flag leaves both the review and the
        // views untouched.
        if (likeResponse == null || !likeResponse.getStatus() || likeResponse.getLiked() == null) {
            return;
        }

        clickListener.fragment.review.setLiked(likeResponse.getLiked());
        if (clickListener.fragment.review.getLiked()) {
            // The count changes locally by one in the direction of the server's liked value, not
            // the previous local state. For example, 4 upvotes become 5 when liked is true and 3
            // when it is false.
            clickListener.fragment.review.setUpvotes(clickListener.fragment.review.getUpvotes() + 1);
            clickListener.fragment.likeIcon.clearColorFilter();
            clickListener.fragment.likeIcon.setImageResource(R.drawable.ic_like);
        } else {
            clickListener.fragment.review.setUpvotes(clickListener.fragment.review.getUpvotes() - 1);
            // Only the outline icon gets the orange tint; the filled icon has its filter cleared
            // above.
            clickListener.fragment.likeIcon.setColorFilter(
                clickListener.fragment.getContext().getColor(R.color.dc_orange),
                PorterDuff.Mode.SRC_ATOP);
            clickListener.fragment.likeIcon.setImageResource(R.drawable.ic_like_border);
        }
        clickListener.fragment.upvoteCountText.setText(
            String.valueOf(clickListener.fragment.review.getUpvotes()));

        // The action listener is optional, so the screen updates even without one.
        if (clickListener.fragment.actionListener != null) {
            clickListener.fragment.actionListener.onReviewAction(
                clickListener.fragment.review, clickListener.fragment.position);
        }
    }

    @Override
    public void onError(String message) {
        Log.e("DCReviewDetailFragment", message);
    }
}
