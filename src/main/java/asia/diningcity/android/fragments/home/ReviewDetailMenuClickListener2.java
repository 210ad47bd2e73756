package asia.diningcity.android.fragments.home;

import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;

class ReviewDetailMenuClickListener2 implements View.OnClickListener {
    public final DCReviewDetailFragment reviewDetailFragment;

    public ReviewDetailMenuClickListener2(DCReviewDetailFragment fragment) {
        this.reviewDetailFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A tag on the menu button marks the popup as open. A set tag closes the popup and clears
        // the tag; no tag shows the popup and sets one. The tag is also cleared when the popup
        // closes.
        if (this.reviewDetailFragment.menuIcon.getTag() != null) {
            this.reviewDetailFragment.menuIcon.setTag(null);
            if (this.reviewDetailFragment.otherPopup.isShowing()) {
                this.reviewDetailFragment.otherPopup.dismiss();
            }
        } else {
            this.reviewDetailFragment.menuIcon.setTag(10);
            // A focusable popup takes a tap outside only to close itself, and however it closes
            // the mark is cleared, so the next tap opens it.
            this.reviewDetailFragment.otherPopup.setFocusable(true);
            this.reviewDetailFragment.otherPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    reviewDetailFragment.menuIcon.setTag(null);
                }
            });
            // The negative x offset moves the popup left of the anchor by the dimension's size.
            this.reviewDetailFragment.otherPopup.showAsDropDown(view, -this.reviewDetailFragment.getResources().getDimensionPixelSize(R.dimen.reviewDetailMenuXOffset), 0);
            this.reviewDetailFragment.otherMenuView.setOnClickListener(new ReviewMenuPopupCallback(this));
        }
    }
}
