/*
 * Shows one page of a photo gallery: either a loading placeholder or a single zoomable photo.
 * onCreateView inflates the item layout, stretches the zoom view over its parent, then branches on
 * loading. When loading is true it shows the progress layout and notifies adapter so more photos
 * can be fetched. Otherwise it pulls a URL out of photo according to its runtime type and has
 * Picasso load it, scaled to the screen width. The public fields photo, loading and adapter are
 * read only here, so they must be assigned before the view is created.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import asia.diningcity.android.DCPureFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.model.DCEventPhotoModel;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.model.DCRestaurantPhotoModel;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCReviewPhotoModel;
import asia.diningcity.android.model.DCUserPhotoModel;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class DCGalleryPhotoItemFragment extends DCPureFragment {
    public View itemView;
    public Object photo;
    public Boolean loading;
    public ZoomageView photoView;
    public LinearLayout progressLayout;
    public ActionViewHolder.ActionListener adapter;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        itemView = inflater.inflate(R.layout.dc_view_item_photo, container, false);
        photoView = itemView.findViewById(R.id.img);
        progressLayout = itemView.findViewById(R.id.progressLayout);

        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The params start as MATCH_PARENT by WRAP_CONTENT, but the height is then overridden to
        // MATCH_PARENT, so the view fills its parent both ways. With CENTER_INSIDE and
        // adjustViewBounds the picture is shrunk to fit inside it, never cropped.
        RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vlp.alignWithParent = true;
        vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        vlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        photoView.setLayoutParams(vlp);
        photoView.setAdjustViewBounds(true);

        // A null loading, as after the system recreates this fragment, is treated as false.
        if (Boolean.TRUE.equals(loading)) {
            progressLayout.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            // adapter is declared as ActionViewHolder.ActionListener but is cast to
            // PhotoLoadMoreListener, so any listener set on a loading page must also implement
            // that type or the cast throws ClassCastException.
            if (adapter != null) {
                ((PhotoLoadMoreListener) adapter).onActionClicked();
            }
        } else {
            progressLayout.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);

            // url stays null when photo is null or matches none of the types below, and the photo
            // view is then left visible but empty.
            String url = null;
            if (photo instanceof DCPhotoModel) {
                url = ((DCPhotoModel) photo).getImageUrl();
            } else if (photo instanceof String) {
                url = (String) photo;
            } else if (photo instanceof DCRestaurantPhotoModel) {
                url = ((DCRestaurantPhotoModel) photo).getImage();
            } else if (photo instanceof DCEventPhotoModel) {
                DCEventPhotoModel photo = (DCEventPhotoModel) this.photo;
                // Falls back from the event photo's own URL to its picture's URL.
                if (photo.getUrl() != null) {
                    url = photo.getUrl();
                } else if (photo.getPicture() != null) {
                    url = photo.getPicture().getUrl();
                }
            } else if (photo instanceof DCReviewPhotoModel) {
                DCReviewPhotoModel photo = (DCReviewPhotoModel) this.photo;
                if (photo.getImageUrl() != null) {
                    url = photo.getImageUrl();
                }
            } else if (photo instanceof DCRestaurantPictureModel) {
                DCRestaurantPictureModel photo = (DCRestaurantPictureModel) this.photo;
                if (photo.getPictureUrl() != null) {
                    url = photo.getPictureUrl();
                }
            } else if (photo instanceof DCUserPhotoModel) {
                DCUserPhotoModel photo = (DCUserPhotoModel) this.photo;
                if (photo.getImageUrl() != null) {
                    url = photo.getImageUrl();
                }
            }

            if (url != null) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // Picasso treats a target height of 0 as "keep the aspect ratio", so only the
                // width is fixed. For example, on a screen 1080 pixels wide a 2000x1500 image is
                // decoded at 1080x810.
                int size = displayMetrics.widthPixels;
                int height = 0;

                RequestCreator picassoRequest = Picasso
                                .get()
                                .load(url);
                picassoRequest.resize(size, height);
                picassoRequest.centerInside();
                // The callback is null, so a failed load is not reported and the progress layout
                // stays hidden either way.
                picassoRequest.into(photoView, null);
            }
        }

        return itemView;
    }
}
