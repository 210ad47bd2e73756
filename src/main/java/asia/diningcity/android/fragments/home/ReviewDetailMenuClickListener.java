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
        if (fragment.menuButton.getTag() != null) {
            fragment.menuButton.setTag(null);
            if (fragment.optionsPopup.isShowing()) {
                fragment.optionsPopup.dismiss();
            }
        } else {
            fragment.menuButton.setTag(10);
            fragment.optionsPopup.showAsDropDown(
                    v,
                    -fragment.getResources().getDimensionPixelSize(R.dimen.spacing_xl),
                    0
            );
            // The options listener is set each time the popup opens.
            fragment.optionsView.setOnClickListener(new ReviewDetailOptionsListener(this));
        }
    }
}
