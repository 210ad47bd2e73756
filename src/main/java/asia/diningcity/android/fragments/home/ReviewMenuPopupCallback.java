/*
 * Handles the two buttons of the review detail's overflow popup. The first reports the review and
 * the second starts the block-user confirmation, each after dismissing the popup.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.customs.TwoButtonView;

class ReviewMenuPopupCallback implements TwoButtonView.TwoButtonListener {
    public final ReviewDetailMenuClickListener2 popupHolder;

    public ReviewMenuPopupCallback(ReviewDetailMenuClickListener2 holder) {
        this.popupHolder = holder;
    }

    @Override
    public final void onFirst() {
        this.popupHolder.reviewDetailFragment.otherPopup.dismiss();
        this.popupHolder.reviewDetailFragment.reportReview();
    }

    @Override
    public final void onSecond() {
        this.popupHolder.reviewDetailFragment.otherPopup.dismiss();
        this.popupHolder.reviewDetailFragment.confirmBlockUser();
    }
}
