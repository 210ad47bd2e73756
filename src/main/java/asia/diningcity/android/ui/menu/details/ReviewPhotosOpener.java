/*
 * Opens DCReviewPhotosFragment through the menu fragment's replaceFragment, showing a review's
 * photos from the tapped index.
 */
package asia.diningcity.android.ui.menu.details;

import callbacks.ReviewPhotoListener;

import asia.diningcity.android.fragments.home.DCReviewPhotosFragment;
import asia.diningcity.android.model.DCReviewModel;

import java.util.List;

class ReviewPhotosOpener implements ReviewPhotoListener {

    public final DCMenuDetailsFragment fragment;

    public ReviewPhotosOpener(DCMenuDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReviewPhotosClicked(List photos, int startIndex, DCReviewModel review) {
        // A null review stops here, because the viewer needs the review's member and creation
        // date.
        if (review == null) return;
        // An empty nickname is used when the member or the nickname is missing.
        String memberNickname = "";
        if (review.getMember() != null && review.getMember().getNickname() != null) {
            memberNickname = review.getMember().getNickname();
        }
        DCReviewPhotosFragment photosView = DCReviewPhotosFragment.newInstance(photos, startIndex, memberNickname, review.getI18nCreatedAt());
        fragment.replaceFragment(photosView, null, true);
    }
}
