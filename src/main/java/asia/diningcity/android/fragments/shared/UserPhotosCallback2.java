/*
 * Appends a loaded batch of user photos to the photo browser, recording the batch's start and
 * size, setting showDetails while totalCount exceeds the photos held, and rebuilding the pager.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.model.DCUserPhotosResponse;

class UserPhotosCallback2 implements MediaRepository.UserPhotosCallback {
    public final DCGalleryPhotoBrowserFragment photoFragment;

    public UserPhotosCallback2(DCGalleryPhotoBrowserFragment fragment) {
        this.photoFragment = fragment;
    }

    @Override
    public final void onUserPhotosLoaded(DCUserPhotosResponse response) {
        boolean z;
        DCGalleryPhotoBrowserFragment dCGalleryPhotoBrowserFragment;
        // A null response or photo list adds nothing, sets pendingCount to 0 and showDetails to
        // false; setupPager still runs.
        if (response == null || response.getPhotos() == null) {
            this.photoFragment.pendingCount = 0;
            z = false;
            dCGalleryPhotoBrowserFragment = this.photoFragment;
        } else {
            // The start is the size before appending; 40 held, 5 new and totalCount 45 give
            // pendingPosition 40, pendingCount 5 and showDetails false.
            this.photoFragment.pendingPosition = this.photoFragment.photos.size();
            this.photoFragment.pendingCount = response.getPhotos().size();
            this.photoFragment.photos.addAll(response.getPhotos());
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
