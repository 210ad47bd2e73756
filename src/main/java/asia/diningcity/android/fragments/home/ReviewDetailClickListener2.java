/*
 * Click listener bound to a review detail fragment; any click on its view is handed to the static
 * DCReviewDetailFragment.openTargetDetail with that fragment.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class ReviewDetailClickListener2 implements View.OnClickListener {
    public final DCReviewDetailFragment fragment;

    public ReviewDetailClickListener2(DCReviewDetailFragment dCReviewDetailFragment) {
        this.fragment = dCReviewDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        DCReviewDetailFragment.openTargetDetail(this.fragment);
    }
}
