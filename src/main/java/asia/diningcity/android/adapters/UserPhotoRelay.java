/*
 * Passes each photo picked in a gallery photo holder on to the gallery adapter's listener through
 * onUserPhotoClicked. The adapter's listener is fetched on every selection, and a null listener
 * drops the event.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.model.DCUserPhotoModel;

class UserPhotoRelay implements GalleryPhotoViewHolder.OnPhotoSelectedListener {
    public final PhotoGalleryAdapter adapter;

    public UserPhotoRelay(PhotoGalleryAdapter galleryAdapter) {
        this.adapter = galleryAdapter;
    }

    @Override
    public final void onPhotoSelected(DCUserPhotoModel photo) {
        PhotoGalleryAdapter.GalleryListener galleryListener = this.adapter.listener;
        if (galleryListener != null) {
            galleryListener.onUserPhotoClicked(photo);
        }
    }
}
