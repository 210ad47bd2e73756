/*
 * Opens the review detail screen, replacing the current fragment, once the review behind a photo
 * has loaded.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.fragments.home.DCReviewDetailFragment;
import asia.diningcity.android.model.DCReviewModel;

import app.enums.SearchResultType;

class ReviewDetailOpener implements MediaRepository.ReviewCallback {
    public final PhotoReviewClickListener owner;

    public ReviewDetailOpener(PhotoReviewClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onReviewLoaded(DCReviewModel review) {
        // A null review leaves the photo browser as it is. The detail gets index 0, the restaurant
        // result type, the gallery id and two no-op listeners, so its actions are not reported
        // back.
        if (review != null) {
            this.owner.photoFragment.replaceFragment(DCReviewDetailFragment.newInstance(review, 0, SearchResultType.restaurant, this.owner.photoFragment.galleryId, new NoOpReviewListener(), new NoOpReviewListener2()), null, true);
        }
    }
}
