/*
 * On each tap, passes the review's photo list, a start index of 0 and the review itself to the
 * ReviewsAdapter2's photoListener.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCReviewModel;

class ReviewPhotosClickListener2 implements View.OnClickListener {

    public final ReviewsAdapter2 adapter;
    public final DCReviewModel review;

    public ReviewPhotosClickListener2(ReviewsAdapter2 adapter, DCReviewModel review) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        adapter.photoListener.onReviewPhotosClicked(review.getPhotos(), 0, review);
    }

}
