/*
 * Receives one page of restaurant pictures for DCGalleryFragment. It appends them to the
 * fragment's photos, stores the server total in loadingOffset, decides hasMore for the official
 * gallery and rebinds the fragment's views.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.model.DCRestaurantPicturesResponse;

class PicturesLoadCallback implements MediaRepository.PicturesCallback {
    public final DCGalleryFragment fragment;
    public final Integer limit;

    public PicturesLoadCallback(DCGalleryFragment fragment, Integer limit) {
        this.fragment = fragment;
        this.limit = limit;
    }

    @Override
    public final void onPicturesLoaded(DCRestaurantPicturesResponse response) {
        // A null response or picture list leaves photos and loadingOffset unchanged.
        if (response == null || response.getPictures() == null) {
            MediaRepository.GalleryType currentType = this.fragment.galleryType;
            MediaRepository.GalleryType galleryType = MediaRepository.GalleryType.allGallery;
        } else {
            if (this.fragment.galleryType == MediaRepository.GalleryType.officialGallery) {
                int itemCount = this.fragment.photos.size();
                int fetchedItems = response.getPictures().size();
            }
            // Pages are appended, so photos keeps earlier pages and grows with each load more.
            this.fragment.photos.addAll(response.getPictures());
            this.fragment.loadingOffset = response.getTotal();
        }
        // In the other gallery types, hasMore keeps its previous value.
        if (this.fragment.galleryType == MediaRepository.GalleryType.officialGallery) {
            // A full page means there may be more to load
            this.fragment.hasMore = response != null && response.getPictures() != null && response.getPictures().size() == this.limit.intValue();
        }
        // The fragment is rebound even when nothing was loaded.
        DCGalleryFragment.bindPhotos(this.fragment);
    }
}
