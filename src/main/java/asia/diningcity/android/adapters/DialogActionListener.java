/*
 * Handles the two actions of the review popup menu built on TintedPairView, and both actions first
 * dismiss the adapter's popup window. The first action asks for confirmation, and the dialog's
 * confirm button leads to ConfirmDialogCallback and the deletion request. The second action
 * reports the review and its index to the adapter's reviewListener as an edit.
 */
package asia.diningcity.android.adapters;

import android.content.Context;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.fragments.DCBaseFragment;

class DialogActionListener implements TintedPairView.DualActionListener {
    public final ReviewMenuClickListener owner;

    public DialogActionListener(ReviewMenuClickListener reviewMenuClickListener) {
        this.owner = reviewMenuClickListener;
    }

    @Override
    public final void onFirst() {
        ReviewMenuClickListener reviewMenuClickListener = this.owner;
        reviewMenuClickListener.owner.popupWindow.dismiss();
        Context context = reviewMenuClickListener.owner.context;
        // The title and button labels are read from string resources of the adapter's context, and
        // ConfirmDialogCallback keeps this listener so it can reach the review later.
        DCBaseFragment.showConfirmDialog(context, context.getResources().getString(R.string.profile_review_remove_title), null, reviewMenuClickListener.owner.context.getResources().getString(R.string.global_dialog_button_confirm), reviewMenuClickListener.owner.context.getResources().getString(R.string.global_dialog_button_cancel), Boolean.TRUE, new ConfirmDialogCallback(this));
    }

    @Override
    public final void onSecond() {
        ReviewMenuClickListener reviewMenuClickListener = this.owner;
        reviewMenuClickListener.owner.popupWindow.dismiss();
        ReviewsAdapter2 adapter = reviewMenuClickListener.owner;
        callbacks.ReviewActionListener reviewActionListener = adapter.reviewListener;
        // Without a listener, the edit action only closes the popup.
        if (reviewActionListener != null) {
            reviewActionListener.onEditClicked(reviewMenuClickListener.review, reviewMenuClickListener.index);
        }
    }
}
