/*
 * Callback that MenuReviewActionListener hands to the review detail screen. When that screen
 * reports an action on a review, the event menu adapter's g is called with the given scrollY, and
 * nothing happens while the adapter is null.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCReviewModel;

class ReviewDetailCallback implements DCReviewDetailFragment.ReviewActionListener {


    /*** field : owner ****/
    public final MenuReviewActionListener owner;

    public ReviewDetailCallback(MenuReviewActionListener owner) {

        this.owner = owner;
    }

    @Override
    public final void onReviewAction(DCReviewModel review, Integer scrollY) {
        if (this.owner.fragment.adapter != null) {
            this.owner.fragment.adapter.g(scrollY);
        }
    }
}
