/*
 * Redraws the row at the given position in the my-reviews list after the review detail screen
 * reports an action; with no adapter it does nothing.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCReviewModel;

class ReviewDetailListener implements DCReviewDetailFragment.ReviewActionListener {
    public final DCMyReviewsFragment fragment;

    public ReviewDetailListener(DCMyReviewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReviewAction(DCReviewModel review, Integer position) {
        if (fragment.adapter != null) fragment.adapter.notifyItemChanged(position);
    }
}
