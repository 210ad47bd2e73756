/*
 * Photo-click callback that forwards the clicked photo to the GalleryPhotoListener captured at
 * construction. A null listener makes clicks do nothing, and the final field means the listener
 * cannot be swapped later.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.customs.DCGalleryPhotoView;
import asia.diningcity.android.model.DCUserPhotoModel;

class UserPhotoRelayOne implements DCGalleryPhotoView.PhotoClickCallback {

    public final GalleryViewHolder.GalleryPhotoListener listener;

    public UserPhotoRelayOne(GalleryViewHolder.GalleryPhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPhotoClick(DCUserPhotoModel photo) {
        if (listener != null) {
            listener.onPhotoSelected(photo);
        }
    }
}
