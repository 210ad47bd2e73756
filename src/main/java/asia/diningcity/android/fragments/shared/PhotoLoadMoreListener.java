/*
 * Requests the next batch of photos when the load-more action is clicked, choosing the
 * restaurant-pictures or user-photos loader by gallery type and passing the matching callback that
 * appends the result.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.data.MediaRepository;

class PhotoLoadMoreListener implements ActionViewHolder.ActionListener {
    public final DCGalleryPhotoBrowserFragment photoFragment;

    public PhotoLoadMoreListener(DCGalleryPhotoBrowserFragment fragment) {
        this.photoFragment = fragment;
    }

    @Override
    public final void onActionClicked() {
        // lastPosition advances before the request, so the request carries the new value; both
        // loaders receive 20 as their third argument.
        this.photoFragment.lastPosition = this.photoFragment.lastPosition + 1;
        if (this.photoFragment.galleryType == MediaRepository.GalleryType.officialGallery) {
            this.photoFragment.repository.loadRestaurantPictures(this.photoFragment.galleryId, this.photoFragment.lastPosition, 20, new OfficialPhotosCallback(this.photoFragment));
        } else {
            this.photoFragment.repository.loadUserPhotos(this.photoFragment.galleryId, this.photoFragment.lastPosition, 20, new UserPhotosCallback2(this.photoFragment));
        }
    }
}
