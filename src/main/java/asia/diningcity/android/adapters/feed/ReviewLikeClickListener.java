/*
 * Sends a tap on a review's like icon to the feed fragment, together with the review and the
 * adapter position captured when the row was bound.
 */
package asia.diningcity.android.adapters.feed;

import android.view.View;

import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.model.DCReviewModel;

class ReviewLikeClickListener implements View.OnClickListener {
    public final FeedReviewAdapter adapter;
    public final DCReviewModel review;
    public final int position;

    public ReviewLikeClickListener(FeedReviewAdapter adapter, DCReviewModel review, int position) {
        this.adapter = adapter;
        this.review = review;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DCFeedsFragment feedFragment = this.adapter.feedFragment;
        if (feedFragment != null) {
            // The position is the one from binding time, not looked up again at tap time. Nothing
            // happens when there is no feed fragment.
            feedFragment.onLikeClicked(review, position);
        }
    }
}
