/*
 * Handles a confirm-or-cancel choice for one review. On confirm it reaches through the originating
 * click listener to the adapter's api and deletes that listener's review, passing a
 * ReviewRemoveCallback that wraps this object.
 */
package asia.diningcity.android.adapters;

import callbacks.ActionCallback2;

class MemberActionCallback implements ActionCallback2 {
    public final ReviewDeleteListener owner;

    public MemberActionCallback(ReviewDeleteListener reviewDeleteListener) {
        this.owner = reviewDeleteListener;
    }

    @Override
    public final void onConfirm() {
        ReviewMoreClickListener reviewMoreClickListener = owner.holder;
        reviewMoreClickListener.adapter.api.deleteReview(reviewMoreClickListener.review.getId(), new ReviewRemoveCallback(this));
    }

    /**
     * Cancelling leaves the review untouched.
     */
    @Override
    public final void onCancel() {
    }
}
