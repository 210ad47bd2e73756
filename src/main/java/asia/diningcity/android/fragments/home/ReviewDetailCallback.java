/*
 * When the review detail screen reports an action, rebinds the restaurant page's pictureAdapter
 * with that review and then calls its g with the index. If the page has no adapter, nothing
 * happens.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCReviewModel;

class ReviewDetailCallback implements DCReviewDetailFragment.ReviewActionListener {
    public final RestaurantReviewActions listener;

    public ReviewDetailCallback(RestaurantReviewActions listener) {
        this.listener = listener;
    }

    @Override
    public final void onReviewAction(DCReviewModel review, Integer index) {
        if (listener.fragment.pictureAdapter != null) {
            listener.fragment.pictureAdapter.bindData(listener.fragment.menu, review, listener.fragment.restaurant, listener.fragment.pictureList);
            listener.fragment.pictureAdapter.g(index);
        }
    }
}
