/*
 * Photo taps pass a wildcard list, an int start index and the review; deletion passes only the
 * index.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCReviewModel;

import java.util.List;

public interface DCReviewPhotoListener {
    void onReviewPhotoClicked(List<?> photos, int startPosition, DCReviewModel reviewModel);
    void onReviewPhotoDeleteClicked(int position);
}
