/*
 * Holds one gallery photo cell for a RecyclerView. The adapter sets its pixel size first and then
 * binds a DCUserPhotoModel, and taps on the photo are forwarded to a
 * DCGalleryPhotoViewHolderListener.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCGalleryPhotoView;
import asia.diningcity.android.model.DCUserPhotoModel;

public class DCGalleryPhotoViewHolder extends RecyclerView.ViewHolder {

    //============================================================================================
    // region Layout References
    //============================================================================================

    DCGalleryPhotoView galleryPhotoView;

    // endregion

    //============================================================================================
    // region Constructor
    //============================================================================================

    public DCGalleryPhotoViewHolder(@NonNull View itemView) {
        super(itemView);
        // The layout must contain a DCGalleryPhotoView with this id, since both methods below use
        // it without a null check.
        galleryPhotoView = itemView.findViewById(R.id.galleryPhotoView);
    }

    // endregion

    //============================================================================================
    // region Public methods
    //============================================================================================

    public void setGalleryPhotoSize(int width, int height) {
        // The gallery adapter calls this before bindData, passing equal width and height for
        // square cells.
        galleryPhotoView.setImageSize(width, height);
    }

    public void bindData(DCUserPhotoModel item, DCGalleryPhotoViewHolderListener listener) {
        // A new callback is built on each bind, so a recycled holder reports taps to the latest
        // listener, and a null listener makes taps do nothing. The item can be null when the
        // adapter binds a position past its list.
        galleryPhotoView.bind(new DCGalleryPhotoView.PhotoClickCallback() {
            @Override
            public void onPhotoClick(DCUserPhotoModel model) {
                if (listener != null) listener.onPhotoClicked(model);
            }
        }, item);
    }

    // endregion

    //============================================================================================
    // region Listener Interface
    //============================================================================================

    public interface DCGalleryPhotoViewHolderListener {
        /**
         * Receives the model that the photo view reports for the tapped photo.
         */
        void onPhotoClicked(DCUserPhotoModel item);
    }

    // endregion
}
