package asia.diningcity.android.fragments.home;

import android.view.View;

/**
 * Listener for the review photo button click.
 * Opens the photo viewer to show all review photos.
 */
class ReviewPhotoClickListener implements View.OnClickListener {

    public final DCReviewDetailFragment fragment;

    public ReviewPhotoClickListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the viewer at index 0, the first photo, and passes the review along.
        fragment.onReviewPhotosClicked(fragment.review.getPhotos(), 0, fragment.review);
    }
}
