/*
 * Satisfies DCReviewDetailFragment.ReviewActionListener where one is required; every review action
 * is ignored.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCReviewModel;

class NoOpReviewListener implements DCReviewDetailFragment.ReviewActionListener {
    @Override
    public final void onReviewAction(DCReviewModel reviewModel, Integer position) {}
}
