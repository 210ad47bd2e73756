/*
 * Receives the server's answer to a review delete. Only a non-null response whose status is true
 * tells the feed fragment to remove the review; any other response is ignored. Errors are logged
 * under the adapter's tag.
 */
package asia.diningcity.android.adapters.feed;

import callbacks.ResultCallback;

import android.util.Log;

import asia.diningcity.android.model.DCGeneralResponse;

class ReviewUpdateCallback implements ResultCallback<DCGeneralResponse> {
    public final ConfirmDialogListener parent;

    public ReviewUpdateCallback(ConfirmDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(DCGeneralResponse response) {
        if (response != null && response.getStatus() != null && response.getStatus()) {
            // Walks back through ConfirmDialogListener and ReviewPopupItemListener to the menu
            // listener, which holds the adapter and the deleted review.
            OwnReviewMenuClickListener listener = this.parent.parent.parent;

            FeedReviewAdapter adapter = listener.adapter;
            if (adapter.feedFragment != null) {
                // The index is looked up when the response arrives rather than taken from the
                // bound position, so it reflects the list at that moment. It is -1 if the review
                // is no longer in the list.
                adapter.feedFragment.onReviewRemoved(listener.review, adapter.reviews.indexOf(listener.review));
            }
        }
    }

    @Override
    public void onError(String message) {
        Log.e(this.parent.parent.parent.adapter.tag, message);
    }

}
