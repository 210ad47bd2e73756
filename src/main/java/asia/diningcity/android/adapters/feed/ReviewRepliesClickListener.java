/*
 * Sends a tap on a review's reply area to the feed fragment as a review click, with the review and
 * the position captured at binding time. Nothing happens when there is no feed fragment.
 */
package asia.diningcity.android.adapters.feed;

import android.view.View;

import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.model.DCReviewModel;

class ReviewRepliesClickListener implements View.OnClickListener {
    public final FeedReviewAdapter adapter;
    public final DCReviewModel review;
    public final int position;

    public ReviewRepliesClickListener(FeedReviewAdapter adapter, DCReviewModel review, int position) {
        this.adapter = adapter;
        this.review = review;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DCFeedsFragment feedFragment = this.adapter.feedFragment;
        if (feedFragment != null) {
            // The position is the one the row was bound at and is not checked again at tap time.
            feedFragment.onReviewClicked(review, position);
        }
    }
}
