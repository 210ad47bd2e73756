/*
 * Forwards a photo chosen in a gallery photo holder to the gallery adapter's listener. The
 * listener is read at selection time, so one set later is still used, and nothing happens while it
 * is null.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.model.DCUserPhotoModel;

class UserPhotoForwarder2 implements GalleryPhotoViewHolder.OnPhotoSelectedListener {
    public final PhotoGalleryAdapter adapter;

    public UserPhotoForwarder2(PhotoGalleryAdapter galleryAdapter) {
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
