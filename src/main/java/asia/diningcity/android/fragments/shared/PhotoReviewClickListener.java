/*
 * Opens the review behind the photo currently shown by loading it through a new MediaRepository by
 * the photo's review id and letting ReviewDetailOpener display it.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import app.enums.AppState;
import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.model.DCUserPhotoModel;

class PhotoReviewClickListener implements View.OnClickListener {
    public final DCGalleryPhotoBrowserFragment photoFragment;

    public PhotoReviewClickListener(DCGalleryPhotoBrowserFragment photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing when photos is null or currentIndex is past its end; the photo at
        // currentIndex must be a DCUserPhotoModel for the cast.
        if ((this.photoFragment.photos != null) && (this.photoFragment.photos.size() > this.photoFragment.currentIndex)) {
            new MediaRepository(AppState.application, this.photoFragment.requestTask).loadReview(((DCUserPhotoModel) this.photoFragment.photos.get(this.photoFragment.currentIndex)).getReviewId(), new ReviewDetailOpener(this));
        }
    }
}
