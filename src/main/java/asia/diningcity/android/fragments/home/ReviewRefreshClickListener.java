/*
 * Click handler that submits the reply on the review detail screen through the static
 * DCReviewDetailFragment.submitReply, passing the owning fragment.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class ReviewRefreshClickListener implements View.OnClickListener {
    public final DCReviewDetailFragment owner;

    public ReviewRefreshClickListener(DCReviewDetailFragment context) {
        owner = context;
    }

    @Override
    public final void onClick(View v) {
        DCReviewDetailFragment.submitReply(owner);
    }
}
