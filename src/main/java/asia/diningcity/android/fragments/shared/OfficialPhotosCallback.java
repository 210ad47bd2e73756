/*
 * Appends a loaded batch of official restaurant pictures to the photo browser, recording where the
 * batch starts and how large it is, setting showDetails while more photos remain, and rebuilding
 * the pager.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.model.DCRestaurantPicturesResponse;

class OfficialPhotosCallback implements MediaRepository.PicturesCallback {
    public final DCGalleryPhotoBrowserFragment photoFragment;

    public OfficialPhotosCallback(DCGalleryPhotoBrowserFragment fragment) {
        this.photoFragment = fragment;
    }

    @Override
    public final void onPicturesLoaded(DCRestaurantPicturesResponse response) {
        boolean z;
        DCGalleryPhotoBrowserFragment dCGalleryPhotoBrowserFragment;
        // A missing response or picture list adds nothing, sets pendingCount to 0 and showDetails
        // to false, but setupPager still runs.
        if (response == null || response.getPictures() == null) {
            this.photoFragment.pendingCount = 0;
            z = false;
            dCGalleryPhotoBrowserFragment = this.photoFragment;
        } else {
            // pendingPosition is the size before appending; 20 held, 20 new and totalCount 45 give
            // pendingPosition 20, pendingCount 20 and 40 photos, so showDetails stays true.
            this.photoFragment.pendingPosition = this.photoFragment.photos.size();
            this.photoFragment.pendingCount = response.getPictures().size();
            // Pictures are converted with MediaRepository.toUserPhotos before joining the shared
            // photos list.
            this.photoFragment.photos.addAll(MediaRepository.toUserPhotos(response.getPictures()));
            DCGalleryPhotoBrowserFragment instance = photoFragment;
            if (instance.totalCount > instance.photos.size()) {
                z = true;
            } else {
                z = false;
            }
            dCGalleryPhotoBrowserFragment = photoFragment;
        }
        dCGalleryPhotoBrowserFragment.showDetails = z;
        photoFragment.setupPager();
    }
}
