/*
 * Opens the full review list for the deal when tapped, identified by a DCSourceModel of deal type
 * and the deal id.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import asia.diningcity.android.fragments.me.DCMyReviewsFragment;
import asia.diningcity.android.model.DCSourceModel;

import app.enums.ReviewListMode;
import app.enums.ShareTargetType;

class ReviewsClickListener implements View.OnClickListener {
    public final DCDealFragment fragment;

    public ReviewsClickListener(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCSourceModel source = new DCSourceModel();
        source.setType(ShareTargetType.deal);
        source.setId(fragment.dealId);
        // The source is built before this check, but nothing happens without a loaded deal or when
        // the deal has no reviews info; the restaurant's id is read directly, so a restaurant is
        // expected here.
        if (fragment.deal == null) return;
        if (fragment.deal.getReviewsInfo() != null) {
            fragment.replaceFragment(DCMyReviewsFragment.newInstance(source, fragment.deal.getReviewsInfo(), fragment.deal.getRestaurant().getId(), ReviewListMode.fullList), "DCMyReviewsFragment", true);
        }
    }
}
