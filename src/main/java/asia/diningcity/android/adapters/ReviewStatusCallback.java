/*
 * Result callback for the review deletion request. Errors are only logged. A response whose status
 * is true makes it walk back to the adapter and report the deleted review with its current index
 * in adapter.reviews.
 */
package asia.diningcity.android.adapters;

import android.util.Log;

import asia.diningcity.android.model.DCGeneralResponse;

class ReviewStatusCallback implements callbacks.ResultCallback<DCGeneralResponse> {
    public final ConfirmDialogCallback owner;

    public ReviewStatusCallback(ConfirmDialogCallback confirmDialogCallback) {
        this.owner = confirmDialogCallback;
    }

    @Override
    public final void onError(String message) {
        Log.e("s2", message);
    }

    @Override
    public final void onSuccess(DCGeneralResponse result) {
        DCGeneralResponse response = result;
        // A null response, or a null or false status, counts as not deleted and is ignored.
        if (response != null && response.getStatus() != null && response.getStatus().booleanValue()) {
            ReviewMenuClickListener reviewMenuClickListener = this.owner.owner.owner;
            ReviewsAdapter2 adapter = reviewMenuClickListener.owner;
            // indexOf compares with equals and returns -1 if the review is no longer in the list.
            adapter.reviewListener.onReviewDeleted(reviewMenuClickListener.review, adapter.reviews.indexOf(reviewMenuClickListener.review));
        }
    }
}
