/*
 * Opens a review's photos from a restaurant page in DCReviewPhotosFragment. It passes the photos,
 * the tapped index, the reviewer's nickname and the review's i18n created-at value. A null review
 * opens nothing.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCReviewModel;

import java.util.List;

class RestaurantReviewPhotoListener implements callbacks.ReviewPhotoListener {

    public final DCRestaurantFragment fragment;

    public RestaurantReviewPhotoListener(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onReviewPhotosClicked(List photos, int index, DCReviewModel review) {
        if (review == null) {
            return;
        }
        // An empty name is used when the member or its nickname is missing.
        String reviewerName = review.getMember() != null && review.getMember().getNickname() != null ? review.getMember().getNickname() : "";
        this.fragment.replaceFragment(DCReviewPhotosFragment.newInstance(photos, index, reviewerName, review.getI18nCreatedAt()), null, true);
    }
}
