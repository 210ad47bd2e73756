package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;

class ReviewPhotosClickListener implements View.OnClickListener {

    public final ReviewListAdapter adapter;
    public final DCReviewModel review;

    public ReviewPhotosClickListener(ReviewListAdapter adapter, DCReviewModel review) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        // Opens the review's photos starting at the first one. reviewFragment must be non-null.
        this.adapter.reviewFragment.onReviewPhotosClicked(this.review.getPhotos(), 0, this.review);
    }
}
