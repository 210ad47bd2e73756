/*
 * Lets the review detail screen refresh the matching row in the menu's review list: each reported
 * action redraws the item at the given index when the fragment's adapter exists.
 */
package asia.diningcity.android.ui.menu.details;

import recyclerview.RecyclerAdapterBase;

import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCReviewModel;

class ReviewChangeBridge implements DCReviewDetailFragment.ReviewActionListener {

    public final ReviewActionHandler reviewActions;

    public ReviewChangeBridge(ReviewActionHandler reviewActions) {
        this.reviewActions = reviewActions;
    }

    @Override
    public final void onReviewAction(DCReviewModel review, Integer index) {
        RecyclerAdapterBase reviewsAdapter = reviewActions.fragment.adapter;
        if (reviewsAdapter != null) {
            reviewsAdapter.notifyItemChanged(index);
        }
    }
}
