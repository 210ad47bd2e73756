/*
 * Lays out review photos as tiles, four to a row, with an add-photo tile at the position just
 * after the last picture. The tile width and height are computed once in init from the screen
 * width and applied to every tile and every image load. The screen type decides what each tile
 * shows: writeReview shows menu and comment badges, reviewSelectDish draws a border on checked
 * pictures and uses an add-photo image for its last tile, and appeal shows a delete button only in
 * edit mode and limits the grid to one tile. Taps on tiles, the add tile and delete buttons go to
 * DCCreateReviewPhotoListener. setItems does not notify the RecyclerView.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class DCCreateReviewPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region Constants

    public enum DCReviewPhotoScreenType {
        /**
         * The screen type is set at construction and changes tile decoration and, for appeal, the
         * item count.
         */
        writeReview,
        reviewSelectDish,
        appeal
    }

    //endregion

    //region Variables

    Context context;
    LayoutInflater inflater;
    DCReviewPhotoScreenType screenType;
    List<DCPictureModel> pictures;
    DCCreateReviewPhotoListener listener;
    /**
     * Tile size in pixels, set by init and used for the container and for both Picasso resize
     * calls.
     */
    int pxWidth = 0;
    int pxHeight = 0;
    /**
     * Only read in appeal mode, where it decides whether the delete button shows.
     */
    Boolean isEditMode = false;



    //endregion

    public DCCreateReviewPhotoAdapter(Context context, DCReviewPhotoScreenType screenType, List<DCPictureModel> pictures, DCCreateReviewPhotoListener listener) {
        // This constructor leaves edit mode off.
        init(context, screenType, pictures, false, listener);
    }

    public DCCreateReviewPhotoAdapter(Context context, DCReviewPhotoScreenType screenType, List<DCPictureModel> pictures,Boolean isEditMode, DCCreateReviewPhotoListener listener) {
        init(context, screenType, pictures, isEditMode, listener);
    }

    private void init(Context context, DCReviewPhotoScreenType screenType, List<DCPictureModel> pictures, Boolean isEditMode, DCCreateReviewPhotoListener listener) {
        this.context = context;
        this.pictures = pictures;
        this.listener = listener;
        this.screenType = screenType;
        this.isEditMode = isEditMode;

        inflater = LayoutInflater.from(context);

        // 4 photo per row
        pxWidth = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_68)) / 4;
        // The width is the screen width less size_68, split four ways with integer division. For
        // example, a 1080 px screen with size_68 at 204 px gives (1080-204)/4 = 219 and a height
        // of 219*57/77 = 162. Multiplying before dividing keeps the height from rounding down to a
        // coarser value.
        pxHeight = pxWidth * 57 / 77; // ratio
    }

    //region Override Methods

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is one layout for every position; the photo tile and the add tile differ only in
        // what bind shows.
        return new DCReviewPhotoViewHolder(inflater.inflate(R.layout.item_review_photo, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final DCReviewPhotoViewHolder photoHolder = (DCReviewPhotoViewHolder) holder;

        ViewGroup.LayoutParams photoContainerLayoutParams = photoHolder.photoContainerLayout.getLayoutParams();
        if (photoContainerLayoutParams != null) {

            // Every tile gets the same computed size, whatever the layout file says.
            photoContainerLayoutParams.width = pxWidth;
            photoContainerLayoutParams.height = pxHeight;

            photoHolder.photoContainerLayout.setLayoutParams(photoContainerLayoutParams);
        }

        // A picture exists at this position only when it is below the list size; the position
        // equal to the size, or any position of an empty or null list, becomes the add tile.
        if (pictures != null && !pictures.isEmpty() && pictures.size() != position) { // Bind photo

            final DCPictureModel picture = pictures.get(position);

            // Reset because a recycled add tile may have hidden the photo view and shown the
            // upload layout.
            photoHolder.uploadPhotoLayout.setVisibility(View.GONE);
            photoHolder.menuPhotoImageView.setVisibility(View.VISIBLE);


            switch (screenType) {

                case writeReview:

                    photoHolder.borderView.setVisibility(View.GONE);
                    photoHolder.deleteImageView.setVisibility(View.GONE);
                    photoHolder.menuIconsLayout.setVisibility(View.VISIBLE);

                    // The menu badge shows only for a positive menu id, and the comment badge only
                    // for a non-empty menu review.
                    if (picture.getMenuId() != null && picture.getMenuId() > 0) {
                        photoHolder.menuIconImageView.setVisibility(View.VISIBLE);
                    } else {
                        photoHolder.menuIconImageView.setVisibility(View.GONE);
                    }

                    if (picture.getMenuReview() != null && !picture.getMenuReview().isEmpty()) {
                        photoHolder.commentIconImageView.setVisibility(View.VISIBLE);
                    } else {
                        photoHolder.commentIconImageView.setVisibility(View.GONE);
                    }

                    break;

                case reviewSelectDish:

                    // The border marks pictures checked for dish selection; badges and delete stay
                    // hidden on this screen.
                    photoHolder.borderView.setVisibility(picture.isChecked() ? View.VISIBLE : View.GONE);
                    photoHolder.deleteImageView.setVisibility(View.GONE);

                    // Hide menu icons
                    photoHolder.menuIconsLayout.setVisibility(View.GONE);

                    break;

                case appeal:

                    photoHolder.borderView.setVisibility(View.GONE);
                    photoHolder.menuIconsLayout.setVisibility(View.GONE);
                    photoHolder.deleteImageView.setVisibility(View.VISIBLE);

                    // This second call decides the delete button's final visibility, so it shows
                    // only in edit mode; its tap reports the picture to delete.
                    photoHolder.deleteImageView.setVisibility(isEditMode ? View.VISIBLE: View.GONE);
                    photoHolder.deleteImageView.setClickable(true);
                    photoHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (listener != null) {
                                listener.onDeleteReviewPictureSelected(picture);
                            }
                        }
                    });



                    break;

                default:

                    break;
            }

            // Load image
            if (picture.getPath() != null) {
                // A local file path is used before a remote URL. The remote image is requested at
                // tile size through DCUtils.getResizedImageUrl and then center-cropped to fill the
                // tile.
                Picasso.get().load(Uri.fromFile(new File(picture.getPath()))).resize(pxWidth, pxHeight).centerCrop().into(photoHolder.menuPhotoImageView);
            } else if (picture.getImageUrl() != null) {
                Picasso.get().load(DCUtils.getResizedImageUrl(picture.getImageUrl(), pxWidth, pxHeight, 100)).resize(pxWidth, pxHeight).centerCrop().into(photoHolder.menuPhotoImageView);
            }

            // Tapping a photo tile reports that picture whatever the screen type.
            photoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.onCreateReviewPictureSelected(picture);
                    }
                }
            });

        } else { // Bind the add photo button

            // From here on the tile is the add-photo tile; the border is never shown on it.
            photoHolder.borderView.setVisibility(View.GONE);

            photoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.onCreateReviewAddPictureClicked();
                    }
                }
            });

            // writeReview and appeal show the upload layout over an invisible photo view, while
            // reviewSelectDish shows a fixed add-photo image instead.
            switch (screenType) {

                case writeReview:
                    photoHolder.uploadPhotoLayout.setVisibility(View.VISIBLE);
                    photoHolder.menuPhotoImageView.setVisibility(View.INVISIBLE);
                    break;

                case reviewSelectDish:
                    // Cancelling first keeps an earlier photo load for this recycled view from
                    // replacing the add-photo icon.
                    Picasso.get().cancelRequest(photoHolder.menuPhotoImageView);
                    photoHolder.menuPhotoImageView.setImageResource(R.drawable.ic_add_photo);
                    photoHolder.uploadPhotoLayout.setVisibility(View.GONE);
                    photoHolder.menuPhotoImageView.setVisibility(View.VISIBLE);
                    break;

                case appeal:
                    photoHolder.uploadPhotoLayout.setVisibility(View.VISIBLE);
                    photoHolder.menuPhotoImageView.setVisibility(View.INVISIBLE);
                    break;

                default:
                    break;
            }

            // The badges and delete button are cleared because a recycled photo tile may have
            // shown them.
            photoHolder.menuIconImageView.setVisibility(View.GONE);
            photoHolder.commentIconImageView.setVisibility(View.GONE);
            photoHolder.deleteImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // Appeal always has one tile, so at most the first picture is shown; with an empty list
        // that tile is the add tile.
        if (screenType == DCReviewPhotoScreenType.appeal){ // Appeal mode shows a single item
            return 1;

        }

        // Example: 3 pictures give 4 tiles, with positions 0 to 2 as photos and position 3 as the
        // add tile.
        return 1 + (pictures != null ? pictures.size() : 0);

    }

    //endregion

    public void setItems(List<DCPictureModel> pictures, Boolean isEditMode) {
        // No notify call is made; the caller must refresh the RecyclerView after replacing the
        // pictures.
        this.isEditMode = isEditMode;
        this.pictures = pictures;
    }

    //region View Holder

    private class DCReviewPhotoViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout photoContainerLayout;
        ImageView menuPhotoImageView;
        ImageView menuIconImageView;
        ImageView commentIconImageView;
        ImageView deleteImageView;
        LinearLayout uploadPhotoLayout;
        LinearLayout menuIconsLayout;
        View borderView;

        /**
         * Looks up every child view once, so each bind can change visibility without searching the
         * layout again.
         */
        public DCReviewPhotoViewHolder(View itemView) {
            super(itemView);

            photoContainerLayout = itemView.findViewById(R.id.photoContainerLayout);
            menuPhotoImageView = itemView.findViewById(R.id.menuPhotoImageView);
            menuIconsLayout = itemView.findViewById(R.id.menuIconsLayout);
            menuIconImageView = itemView.findViewById(R.id.menuIconImageView);
            commentIconImageView = itemView.findViewById(R.id.commentIconImageView);
            deleteImageView = itemView.findViewById(R.id.deleteImageView);
            uploadPhotoLayout = itemView.findViewById(R.id.uploadPhotoLayout);
            borderView = itemView.findViewById(R.id.borderView);

        }

    }

    //endregion

    //region Interface

    public interface  DCCreateReviewPhotoListener {

        /**
         * Called when the add-photo tile is tapped.
         */
        void onCreateReviewAddPictureClicked();
        /**
         * Called when a photo tile is tapped.
         */
        void onCreateReviewPictureSelected(DCPictureModel picture);
        /**
         * Called from the delete button, which shows only in appeal mode while editing.
         */
        void onDeleteReviewPictureSelected(DCPictureModel picture);

    }

    //endregion
}
