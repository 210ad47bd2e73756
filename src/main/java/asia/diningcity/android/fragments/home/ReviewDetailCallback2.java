/*
 * Listener given to the review detail screen. After a review action there, it redraws that
 * review's row in the reviews list, provided the list's adapter exists.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCReviewModel;

class ReviewDetailCallback2 implements DCReviewDetailFragment.ReviewActionListener {
    public final DCRestaurantReviewsFragment reviewsFragment;

    public ReviewDetailCallback2(DCRestaurantReviewsFragment fragment) {
        this.reviewsFragment = fragment;
    }

    @Override
    public final void onReviewAction(DCReviewModel model, Integer position) {
        if (reviewsFragment.adapter != null) {
            reviewsFragment.adapter.notifyItemChanged(position);
        }
    }
}
