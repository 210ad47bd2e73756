/*
 * Forwards every click to DCReviewDetailFragment.openTargetDetail for the held fragment. The
 * clicked view itself is not used.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class ReviewDetailClickListener implements View.OnClickListener  {

    public final DCReviewDetailFragment fragment;

    public ReviewDetailClickListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCReviewDetailFragment.openTargetDetail(fragment);
    }
}
