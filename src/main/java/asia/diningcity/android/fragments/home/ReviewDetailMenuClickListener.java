package asia.diningcity.android.fragments.home;

import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;

class ReviewDetailMenuClickListener implements View.OnClickListener {
    public final DCReviewDetailFragment fragment;

    public ReviewDetailMenuClickListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The button's tag records whether the popup is open: null means closed and 10 means open.
        // It is cleared when the popup closes.
        if (fragment.menuIcon.getTag() != null) {
            fragment.menuIcon.setTag(null);
            if (fragment.ownPopup.isShowing()) {
                fragment.ownPopup.dismiss();
            }
        } else {
            fragment.menuIcon.setTag(10);
            // A focusable popup takes a tap outside only to close itself, and however it closes
            // the mark is cleared, so the next tap opens it.
            fragment.ownPopup.setFocusable(true);
            fragment.ownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    fragment.menuIcon.setTag(null);
                }
            });
            fragment.ownPopup.showAsDropDown(
                    v,
                    -fragment.getResources().getDimensionPixelSize(R.dimen.spacing_xl),
                    0
            );
            // The options listener is set each time the popup opens.
            fragment.ownMenuView.setOnClickListener(new ReviewDetailOptionsListener(this));
        }
    }
}
