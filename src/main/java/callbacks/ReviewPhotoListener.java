package callbacks;

import java.util.List;

import asia.diningcity.android.model.DCReviewModel;

/** A tap on a review's photos: the photos, the one tapped and the review. */
public interface ReviewPhotoListener {
    void onReviewPhotosClicked(List photos, int index, DCReviewModel review);
}
