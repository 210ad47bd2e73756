/*
 * Adapts a DCGalleryPhotoView photo click into a GalleryPhotoViewHolder.OnPhotoSelectedListener
 * call, passing the clicked photo model through unchanged.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.customs.DCGalleryPhotoView;
import asia.diningcity.android.model.DCUserPhotoModel;

class GalleryPhotoListener implements DCGalleryPhotoView.PhotoClickCallback {

    public final GalleryPhotoViewHolder.OnPhotoSelectedListener listener;

    public GalleryPhotoListener(GalleryPhotoViewHolder.OnPhotoSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPhotoClick(DCUserPhotoModel photo) {

        // With no listener the click is dropped, so the wrapper can be built before a listener
        // exists.
        if (this.listener != null) {

            this.listener.onPhotoSelected(photo);
        }
    }
}
