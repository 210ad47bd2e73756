/*
 * Sends a tap on a review's photo header to the photo fragment, which gets the review's photo
 * list, a start index of 0 and the review.
 */
package asia.diningcity.android.adapters.feed;

import android.view.View;

import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.model.DCReviewModel;

class ReviewPhotosClickListener implements View.OnClickListener {
    public final FeedReviewAdapter adapter;
    public final DCReviewModel review;

    public ReviewPhotosClickListener(FeedReviewAdapter adapter, DCReviewModel review) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        DCFeedsFragment photoFragment = this.adapter.photoFragment;
        // The index is always 0, so the photo view starts at the first photo whichever thumbnail
        // area was tapped.
        photoFragment.onReviewPhotosClicked(review.getPhotos(), 0, review);
    }
}
