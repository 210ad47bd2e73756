/*
 * Deletes the review behind the open own-review menu once the confirm dialog is accepted. It
 * reaches the review and the adapter's REST client through the chain of parent listeners.
 * ReviewUpdateCallback handles the server's reply, and cancelling does nothing.
 */
package asia.diningcity.android.adapters.feed;

import callbacks.ActionCallback2;

class ConfirmDialogListener implements ActionCallback2 {
    public final ReviewPopupItemListener parent;

    public ConfirmDialogListener(ReviewPopupItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        OwnReviewMenuClickListener listener = this.parent.parent;

        FeedReviewAdapter adapter = listener.adapter;
        // The review id comes from the OwnReviewMenuClickListener that opened the menu, so it is
        // the review of the row last tapped.
        adapter.apiClient.deleteReview(listener.review.getId(), new ReviewUpdateCallback(this));
    }

    @Override
    public void onCancel() {

    }
}
