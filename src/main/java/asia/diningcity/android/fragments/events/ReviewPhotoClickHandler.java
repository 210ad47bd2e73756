/*
 * Opens DCReviewPhotosFragment when a photo in a review is tapped. It starts at the tapped index
 * and is labelled with the reviewer's nickname and the review's localized creation time.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.fragments.home.DCReviewPhotosFragment;
import asia.diningcity.android.model.DCReviewModel;

import callbacks.ReviewPhotoListener;

import java.util.List;

class ReviewPhotoClickHandler implements ReviewPhotoListener {

    /***
     * field : owner
     ****/
    public final DCEventMenuFragment owner;


    public ReviewPhotoClickHandler(DCEventMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onReviewPhotosClicked(List photos, int startIndex, DCReviewModel review) {
        // Without a review there is no name or time to show, so the tap is ignored.
        if (review == null) {
            return;
        }
        // The name falls back to an empty string when the review has no member or the member has
        // no nickname.
        String userName = "";
        if (review.getMember() != null && review.getMember().getNickname() != null) {
            userName = review.getMember().getNickname();
        }
        DCReviewPhotosFragment fullPhotosFragment = DCReviewPhotosFragment.newInstance(photos,
                startIndex, userName,
                review.getI18nCreatedAt());
        this.owner.replaceFragment(fullPhotosFragment, null, true);
    }
}
