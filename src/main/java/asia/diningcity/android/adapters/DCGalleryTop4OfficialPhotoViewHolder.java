/*
 * Shows up to the first four official photos of a restaurant in one grid row, together with a
 * view-all area. The adapter sets the cell size first. bindData then turns each shown
 * DCRestaurantPictureModel into a DCUserPhotoModel, binds it to one of four fixed photo views and
 * hides the unused ones. Photo taps and the view-all tap both go to one
 * DCGalleryTop4OfficialPhotoViewHolderListener.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCGalleryPhotoView;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCUserPhotoModel;

import java.util.List;

public class DCGalleryTop4OfficialPhotoViewHolder extends RecyclerView.ViewHolder {

    //============================================================================================
    // region Layout References
    //============================================================================================

    private DCGalleryPhotoView galleryPhotoView1;
    private DCGalleryPhotoView galleryPhotoView2;
    private DCGalleryPhotoView galleryPhotoView3;
    private DCGalleryPhotoView galleryPhotoView4;
    /**
     * Tapping this area reports onViewAllOfficialPhotosClicked.
     */
    private LinearLayout viewAllOfficialPhotosLayout;

    // endregion

    //============================================================================================
    // region Constructor
    //============================================================================================

    public DCGalleryTop4OfficialPhotoViewHolder(@androidx.annotation.NonNull View itemView) {
        super(itemView);
        galleryPhotoView1 = itemView.findViewById(R.id.galleryPhotoView1);
        galleryPhotoView2 = itemView.findViewById(R.id.galleryPhotoView2);
        galleryPhotoView3 = itemView.findViewById(R.id.galleryPhotoView3);
        galleryPhotoView4 = itemView.findViewById(R.id.galleryPhotoView4);
        // All five ids must exist in the inflated layout, since the methods below use these views
        // without null checks.
        viewAllOfficialPhotosLayout = itemView.findViewById(R.id.viewAllOfficialPhotosLayout);
    }

    // endregion

    //============================================================================================
    // region Public methods
    //============================================================================================

    public void setGalleryPhotoSize(int width, int height) {
        // Applied to all four views, including any that bindData later hides.
        galleryPhotoView1.setImageSize(width, height);
        galleryPhotoView2.setImageSize(width, height);
        galleryPhotoView3.setImageSize(width, height);
        galleryPhotoView4.setImageSize(width, height);
    }

    public void bindData(List<DCRestaurantPictureModel> items, DCGalleryTop4OfficialPhotoViewHolderListener listener) {
        // A null list returns before anything changes, so a recycled holder keeps whatever it
        // showed last.
        if (items == null) return;

        // Everything is hidden first so a holder reused with fewer photos shows no stale ones. For
        // example, a list of 2 leaves views 1 and 2 visible and 3 and 4 gone, and an empty list
        // hides all four.
        galleryPhotoView1.setVisibility(View.GONE);
        galleryPhotoView2.setVisibility(View.GONE);
        galleryPhotoView3.setVisibility(View.GONE);
        galleryPhotoView4.setVisibility(View.GONE);

        if (items.isEmpty() == false) {
            galleryPhotoView1.setVisibility(View.VISIBLE);
            // Each view gets its own callback and a new DCUserPhotoModel built from the picture at
            // the matching index.
            galleryPhotoView1.bind(new DCGalleryPhotoView.PhotoClickCallback() {
                @Override
                public void onPhotoClick(DCUserPhotoModel model) {
                    if (listener != null) listener.onPhotoClicked(model);
                }
            }, new DCUserPhotoModel(items.get(0)));
        }

        if (items.size() > 1) {
            galleryPhotoView2.setVisibility(View.VISIBLE);
            galleryPhotoView2.bind(new DCGalleryPhotoView.PhotoClickCallback() {
                @Override
                public void onPhotoClick(DCUserPhotoModel model) {
                    if (listener != null) listener.onPhotoClicked(model);
                }
            }, new DCUserPhotoModel(items.get(1)));
        }

        if (items.size() > 2) {
            galleryPhotoView3.setVisibility(View.VISIBLE);
            galleryPhotoView3.bind(new DCGalleryPhotoView.PhotoClickCallback() {
                @Override
                public void onPhotoClick(DCUserPhotoModel model) {
                    if (listener != null) listener.onPhotoClicked(model);
                }
            }, new DCUserPhotoModel(items.get(2)));
        }

        if (items.size() > 3) {
            galleryPhotoView4.setVisibility(View.VISIBLE);
            galleryPhotoView4.bind(new DCGalleryPhotoView.PhotoClickCallback() {
                @Override
                public void onPhotoClick(DCUserPhotoModel model) {
                    if (listener != null) listener.onPhotoClicked(model);
                }
            }, new DCUserPhotoModel(items.get(3)));
        }

        // Set on every non-null bind, even for an empty list, so view-all stays tappable when no
        // photo is shown.
        viewAllOfficialPhotosLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onViewAllOfficialPhotosClicked();
            }
        });
    }

    // endregion

    //============================================================================================
    // region Listener Interface
    //============================================================================================

    public interface DCGalleryTop4OfficialPhotoViewHolderListener {
        void onViewAllOfficialPhotosClicked();

        /**
         * Receives the wrapped model of the tapped photo, not the original picture.
         */
        void onPhotoClicked(DCUserPhotoModel item);
    }

    // endregion
}
