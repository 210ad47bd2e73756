/*
 * Click handler that opens a review's photos through the adapter's photoListener, starting at
 * index 0 and passing the review along. photoListener is called without a null check, so it must
 * be set.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;

class ReviewPhotosClickListener3 implements View.OnClickListener {
    public final ReviewsAdapter adapter;
    public final DCReviewModel model;

    public ReviewPhotosClickListener3(ReviewsAdapter adapter, DCReviewModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        callbacks.ReviewPhotoListener photoListener = this.adapter.photoListener;
        DCReviewModel review = this.model;
        photoListener.onReviewPhotosClicked(review.getPhotos(), 0, review);
    }
}
