/*
 * Reacts to clicks in the photo grid of DCGalleryFragment. A clicked photo is looked up by id in
 * one of the fragment's two lists, chosen by the gallery type and by whether the photo came from a
 * member. If it is found, a DCGalleryPhotoBrowserFragment opens on that list at the found index,
 * with the paging state it needs to keep loading. The official button opens a new gallery limited
 * to official pictures. Load more raises the page and requests the next page from the repository,
 * whose callbacks append to the fragment's lists and rebind.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.adapters.PhotoGalleryAdapter;
import asia.diningcity.android.data.MediaRepository;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCUserPhotoModel;

import java.util.ArrayList;
import java.util.List;

class GalleryAdapterCallback implements PhotoGalleryAdapter.GalleryListener {
    public final DCGalleryFragment galleryFragment;

    public GalleryAdapterCallback(DCGalleryFragment galleryFragment) {
        this.galleryFragment = galleryFragment;
    }

    @Override
    public final void onUserPhotoClicked(DCUserPhotoModel photo) {
        // startingIndex stays -1 when the photo is not found, and nothing is opened in that case.
        int startingIndex;
        ArrayList<DCUserPhotoModel> photoList = new ArrayList<>();
        MediaRepository.GalleryType nextGalleryType = MediaRepository.GalleryType.allGallery;
        boolean shouldOpen = false;
        // userGallery searches officialPhotos, which holds DCUserPhotoModel items. officialGallery
        // searches photos, which holds DCRestaurantPictureModel items, wrapped as DCUserPhotoModel
        // so the browser gets one item type.
        switch (this.galleryFragment.galleryType) {
            case userGallery:
                if (this.galleryFragment.officialPhotos == null) {
                    startingIndex = -1;
                    break;
                } else {
                    startingIndex = -1;
                    int index = 0;
                    while (true) {
                        if (index >= this.galleryFragment.officialPhotos.size()) {
                            break;
                        } else if (((DCUserPhotoModel) this.galleryFragment.officialPhotos.get(index)).getId() == photo.getId()) {
                            startingIndex = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (startingIndex > -1) {
                        // The whole list is handed over so the browser can page from the clicked
                        // photo to its neighbours.
                        photoList.addAll(this.galleryFragment.officialPhotos);
                    }
                    nextGalleryType = MediaRepository.GalleryType.userGallery;
                    break;
                }
            case officialGallery:
                // A member photo is not looked up in the restaurant picture list, so it opens
                // nothing in the official gallery.
                if (photo.getFromMember() != null) {
                    startingIndex = -1;
                    break;
                } else if (this.galleryFragment.photos == null) {
                    startingIndex = -1;
                    break;
                } else {
                    startingIndex = -1;
                    int index = 0;
                    while (true) {
                        if (index >= this.galleryFragment.photos.size()) {
                            break;
                        } else if (((DCRestaurantPictureModel) this.galleryFragment.photos.get(index)).getId() == photo.getId()) {
                            startingIndex = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (startingIndex > -1) {
                        for (int i = 0; i < this.galleryFragment.photos.size(); i++) {
                            photoList.add(new DCUserPhotoModel((DCRestaurantPictureModel) this.galleryFragment.photos.get(i)));
                        }
                    }
                    nextGalleryType = MediaRepository.GalleryType.officialGallery;
                    break;
                }
            case allGallery:
                // Restaurant pictures first, member photos otherwise
                if (photo.getFromMember() == null && this.galleryFragment.photos != null) {
                    // A non-member photo that is not found in photos ends at -1 and is not then
                    // searched in officialPhotos.
                    startingIndex = -1;
                    int index = 0;
                    while (true) {
                        if (index >= this.galleryFragment.photos.size()) {
                            break;
                        } else if (((DCRestaurantPictureModel) this.galleryFragment.photos.get(index)).getId() == photo.getId()) {
                            startingIndex = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (startingIndex > -1) {
                        for (int i = 0; i < this.galleryFragment.photos.size(); i++) {
                            photoList.add(new DCUserPhotoModel((DCRestaurantPictureModel) this.galleryFragment.photos.get(i)));
                        }
                    }
                    nextGalleryType = MediaRepository.GalleryType.officialGallery;
                    break;
                } else if (this.galleryFragment.officialPhotos == null) {
                    startingIndex = -1;
                    break;
                } else {
                    startingIndex = -1;
                    int index = 0;
                    while (true) {
                        if (index >= this.galleryFragment.officialPhotos.size()) {
                            break;
                        } else if (((DCUserPhotoModel) this.galleryFragment.officialPhotos.get(index)).getId() == photo.getId()) {
                            startingIndex = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (startingIndex > -1) {
                        photoList.addAll(this.galleryFragment.officialPhotos);
                    }
                    nextGalleryType = MediaRepository.GalleryType.userGallery;
                    break;
                }
            default:
                startingIndex = -1;
                break;
        }
        if (startingIndex > -1) {
            Integer restaurantIdValue = this.galleryFragment.galleryId;
            Integer startingIndexValue = startingIndex;
            // The official browser starts paging from 1, while the member-photo browser continues
            // from the fragment's current page.
            Integer lastPositionValue = nextGalleryType == MediaRepository.GalleryType.officialGallery ? 1 : this.galleryFragment.page;
            // totalCount is the server total. It is loadingOffset for restaurant pictures and
            // pendingCount for member photos, both set from getTotal() by the load callbacks.
            Integer totalCountValue = this.galleryFragment.loadingOffset;
            if (nextGalleryType != MediaRepository.GalleryType.officialGallery) {
                totalCountValue = this.galleryFragment.pendingCount;
            }
            DCGalleryPhotoBrowserFragment detailFragment = new DCGalleryPhotoBrowserFragment();
            detailFragment.galleryId = restaurantIdValue;
            detailFragment.galleryType = nextGalleryType;
            detailFragment.photos = photoList;
            detailFragment.currentIndex = startingIndexValue;
            detailFragment.lastPosition = lastPositionValue;
            detailFragment.totalCount = totalCountValue;
            // showDetails is true when the server holds more than the list. For example, 20 photos
            // against a total of 45 gives true, and 45 of 45 gives false.
            if (photoList.size() < totalCountValue.intValue()) {
                shouldOpen = true;
            }
            detailFragment.showDetails = shouldOpen;
            this.galleryFragment.replaceFragment(detailFragment, null, true);
        }
    }

    @Override
    public final void onOfficialClicked() {
        // Opens a new DCGalleryFragment for the same gallery id with the type set to
        // officialGallery.
        Integer restaurantIdValue = this.galleryFragment.galleryId;
        MediaRepository.GalleryType galleryType = MediaRepository.GalleryType.officialGallery;
        DCGalleryFragment detailFragment = new DCGalleryFragment();
        detailFragment.galleryId = restaurantIdValue;
        detailFragment.galleryType = galleryType;
        this.galleryFragment.replaceFragment(detailFragment, null, true);
    }

    @Override
    public final void onLoadMoreClicked() {
        Log.d(this.galleryFragment.TAG, "loadMore");
        // The page is raised before the request, so load more asks for the page after the last one
        // requested.
        this.galleryFragment.page = Integer.valueOf(this.galleryFragment.page.intValue() + 1);
        switch (this.galleryFragment.galleryType) {
            case userGallery:
            // The all gallery pages through member photos like the user gallery. Restaurant
            // pictures are paged only in the official gallery.
            case allGallery: {
                Integer page = this.galleryFragment.page;
                Integer pageSize = this.galleryFragment.pageSize;
                // pageSize goes to the callback as its limit, so a reply of exactly pageSize items
                // sets hasMore.
                this.galleryFragment.repository.loadUserPhotos(this.galleryFragment.galleryId, page, pageSize, new UserPhotosLoadCallback(this.galleryFragment, pageSize));
                return;
            }
            case officialGallery: {
                Integer page = this.galleryFragment.page;
                Integer pageSize = this.galleryFragment.pageSize;
                this.galleryFragment.repository.loadRestaurantPictures(this.galleryFragment.galleryId, page, pageSize, new PicturesLoadCallback(this.galleryFragment, pageSize));
                return;
            }
            default:
                return;
        }
    }
}
