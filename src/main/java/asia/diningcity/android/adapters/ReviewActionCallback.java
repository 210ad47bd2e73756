/*
 * When the dialog shown by ReviewDeleteDialogCallback.onSecond is confirmed, asks the user-profile
 * fragment to confirmThenAct on the review by its id. Cancel does nothing.
 */
package asia.diningcity.android.adapters;

import app.enums.TargetType;
import callbacks.ActionCallback2;

class ReviewActionCallback implements ActionCallback2 {

    public final ReviewDeleteDialogCallback listener;

    public ReviewActionCallback(ReviewDeleteDialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
        // Without a review id, or without a user fragment to act on it, the confirmation has no
        // effect.
        if (listener.holder.review.getId() == null) {
            return;
        }

        if (listener.holder.adapter.userFragment == null) {
            return;
        }

        listener.holder.adapter.userFragment.confirmThenAct(
                TargetType.review, listener.holder.review.getId());
    }

    @Override
    public final void onCancel() {

    }
}
