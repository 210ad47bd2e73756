/*
 * Holds one row of four gallery photo views and declares the callback for picking a photo or
 * opening the whole gallery.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.customs.DCGalleryPhotoView;
import asia.diningcity.android.model.DCUserPhotoModel;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryViewHolder extends recyclerview.BaseViewHolder {

    /**
     * These public fields are left null by the constructor, so whoever creates the holder must
     * assign them before binding.
     */
    public DCGalleryPhotoView firstPhoto;
    public DCGalleryPhotoView secondPhoto;
    public DCGalleryPhotoView thirdPhoto;
    public DCGalleryPhotoView fourthPhoto;
    public LinearLayout photoRow;

    public GalleryViewHolder(View itemView) {
        super(itemView);
    }

    public interface GalleryPhotoListener {

        void onPhotoSelected(DCUserPhotoModel photo);

        void onSeeAllClicked();
    }

}
