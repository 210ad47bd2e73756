/*
 * Adapts the gallery photo view's click callback to a GalleryPhotoListener and passes the clicked
 * photo on. A null listener turns the click into a no-op.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.customs.DCGalleryPhotoView;
import asia.diningcity.android.model.DCUserPhotoModel;

class PhotoClickAdapterListener implements DCGalleryPhotoView.PhotoClickCallback {
	public final GalleryViewHolder.GalleryPhotoListener listener;

	public PhotoClickAdapterListener(GalleryViewHolder.GalleryPhotoListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onPhotoClick(DCUserPhotoModel photo) {
		GalleryViewHolder.GalleryPhotoListener listener = this.listener;
		if(listener != null) {
			listener.onPhotoSelected(photo);
		}

	}

}
