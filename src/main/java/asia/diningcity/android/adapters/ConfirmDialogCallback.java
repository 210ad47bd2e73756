/*
 * Confirm-dialog callback for removing a review. On confirm it walks from its DialogActionListener
 * to that listener's ReviewMenuClickListener and asks the adapter's apiService to delete that
 * review, passing a ReviewStatusCallback to receive the result. Cancelling does nothing.
 */
package asia.diningcity.android.adapters;

class ConfirmDialogCallback implements callbacks.ActionCallback2 {
    public final DialogActionListener owner;

    public ConfirmDialogCallback(DialogActionListener dialogActionListener) {
        this.owner = dialogActionListener;
    }

    @Override
    public final void onConfirm() {
        ReviewMenuClickListener reviewMenuClickListener = this.owner.owner;
        reviewMenuClickListener.owner.apiService.deleteReview(reviewMenuClickListener.review.getId(), new ReviewStatusCallback(this));
    }

    @Override
    public final void onCancel() {
    }
}
