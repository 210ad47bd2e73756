/*
 * Runs when the review-delete confirmation from DialogCallback is confirmed. It asks the adapter's
 * service to delete the review held by ReviewPopupClickListener, and ProfileUpdateCallback handles
 * the result. Cancel does nothing.
 */
package asia.diningcity.android.adapters;

import callbacks.ActionCallback2;

class ProfileActionCallback implements ActionCallback2 {

    public final DialogCallback holder;

    public ProfileActionCallback(DialogCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {
        holder.holder.adapter.service.deleteReview(
                holder.holder.review.getId(),
                new ProfileUpdateCallback(this));
    }

    @Override
    public final void onCancel() {

    }
}
