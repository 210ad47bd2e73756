/*
 * Handles the server reply to a review action, reached through the login action chain. A reply
 * whose status is not true is ignored, and errors are only logged. On success, the review
 * callback, if set, is told of the deletion, and the action listener, if set, is told of the
 * action before the screen is popped.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCGeneralResponse;
import callbacks.ResultCallback;

class ReviewResponseCallback implements ResultCallback<DCGeneralResponse> {

    public final ReviewLoginAction reviewActions;

    public ReviewResponseCallback(ReviewLoginAction reviewActions) {
        this.reviewActions = reviewActions;
    }

    @Override
    public final void onError(String error) {
        Log.e("DCReviewDetailFragment", error);
    }

    @Override
    public final void onSuccess(DCGeneralResponse response) {
        // A null response or a null status is treated the same as false.
        if (response == null || response.getStatus() == null || !response.getStatus()) {
            return;
        }
        // The list the review was opened from drops it (-1: by the review itself).
        if (this.reviewActions.owner.owner.fragment.reviewCallback != null) {
            this.reviewActions.owner.owner.fragment.reviewCallback.onReviewDeleted(this.reviewActions.owner.owner.fragment.review, -1);
        }
        if (this.reviewActions.owner.owner.fragment.actionListener != null) {
            this.reviewActions.owner.owner.fragment.actionListener.onReviewAction(this.reviewActions.owner.owner.fragment.review, -1);
            // The screen is popped only when an action listener exists and the fragment still has
            // a context.
            if (this.reviewActions.owner.owner.fragment.getContext() != null) {
                DCBaseFragment.popFragment();
            }
        }
    }
}
