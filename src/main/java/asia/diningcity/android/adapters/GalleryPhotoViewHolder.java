/*
 * Holds one DCGalleryPhotoView per gallery row and declares the callback used to report which user
 * photo was picked.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.customs.DCGalleryPhotoView;
import asia.diningcity.android.model.DCUserPhotoModel;

import recyclerview.BaseViewHolder;

public class GalleryPhotoViewHolder extends BaseViewHolder {

    /**
     * Not set in the constructor; code that builds the holder must assign it before binding.
     */
    public DCGalleryPhotoView photoView;

    public GalleryPhotoViewHolder(View itemView) {
        super(itemView);
    }

    public interface OnPhotoSelectedListener {

        void onPhotoSelected(DCUserPhotoModel userPhoto);
    }
}
