package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.R;

class ReviewDetailMenuClickListener implements View.OnClickListener {
    public final DCReviewDetailFragment fragment;

    public ReviewDetailMenuClickListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The button's tag records whether the popup is open: null means closed and 10 means open.
        // A second click closes it.
        if (fragment.menuIcon.getTag() != null) {
            fragment.menuIcon.setTag(null);
            if (fragment.ownPopup.isShowing()) {
                fragment.ownPopup.dismiss();
            }
        } else {
            fragment.menuIcon.setTag(10);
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
