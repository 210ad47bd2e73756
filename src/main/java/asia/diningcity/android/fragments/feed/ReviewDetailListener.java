/*
 * Lets the review detail screen report an action on a review; the feed then passes that position
 * to the adapter's g when an adapter exists.
 */
package asia.diningcity.android.fragments.feed;

import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCReviewModel;

class ReviewDetailListener implements DCReviewDetailFragment.ReviewActionListener {
    public final DCFeedsFragment fragment;

    public ReviewDetailListener(DCFeedsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReviewAction(DCReviewModel review,Integer position) {
        if (fragment.adapter != null) {
            fragment.adapter.g(position);
        }
    }
}
