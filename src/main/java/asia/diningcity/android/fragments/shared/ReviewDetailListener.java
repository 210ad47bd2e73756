/*
 * When a review detail action fires, passes the outlet value to the profile adapter's g. The
 * review argument itself is not used.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCReviewModel;

/**
 * Refreshes the changed review in the profile list.
 */

class ReviewDetailListener implements DCReviewDetailFragment.ReviewActionListener {
    public final DCPublicUserProfileFragment profileFragment;

    public ReviewDetailListener(final DCPublicUserProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onReviewAction(final DCReviewModel review, final Integer outlet) {
        if (profileFragment.adapter != null) {
            // With no adapter yet, the action is ignored.
            profileFragment.adapter.g(outlet);
        }
    }
}
