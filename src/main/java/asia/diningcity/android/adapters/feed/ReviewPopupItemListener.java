/*
 * Handles the two entries of the own-review action popup. The first closes the popup and asks for
 * confirmation, with ConfirmDialogListener deleting the review on confirm. The second closes the
 * popup and opens the comment flow for the review at its bound position.
 */
package asia.diningcity.android.adapters.feed;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.feed.DCFeedsFragment;

class ReviewPopupItemListener implements TintedPairView.DualActionListener {
    public final OwnReviewMenuClickListener parent;

    public ReviewPopupItemListener(OwnReviewMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFirst() {
        OwnReviewMenuClickListener listener = this.parent;

        listener.adapter.actionMenu.dismiss();
        // All dialog strings come from resources. The confirm callback gets this listener so it
        // can reach back to the review and the adapter.
        DCBaseFragment.showConfirmDialog(listener.adapter.context, listener.adapter.context.getResources().getString(R.string.show_confirm_dialog_3), null, listener.adapter.context.getResources().getString(R.string.primary_button_text), listener.adapter.context.getResources().getString(R.string.show_confirm_dialog_2), true, new ConfirmDialogListener(this));
    }

    @Override
    public void onSecond() {
        OwnReviewMenuClickListener listener = this.parent;

        listener.adapter.actionMenu.dismiss();
        DCFeedsFragment feedFragment = listener.adapter.feedFragment;
        if (feedFragment != null) {
            // The position passed is the one stored when the menu was opened.
            feedFragment.onCommentClicked(listener.review, listener.position);
        }
    }
}
