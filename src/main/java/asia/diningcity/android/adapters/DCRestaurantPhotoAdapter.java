/*
 * Shows a row of photo cells that may hold restaurant photos or review photos, choosing how to
 * bind each item by its runtime type. Each cell is a third of the screen width, less a margin
 * dimension chosen by screen type, and two-thirds as tall; that size is set on the view and also
 * passed to image loading. Restaurant photos show a delete button only to the signed-in member who
 * owns them, while review photos show dish and comment icons instead. Taps go to an optional
 * listener along with the whole list, the position and the review.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCReviewPhotoListener;
import asia.diningcity.android.global.DCReviewScreenType;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCRestaurantPhotoModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCReviewPhotoModel;
import asia.diningcity.android.utilities.DCPreferencesUtils;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DCRestaurantPhotoAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Wildcard list so one adapter can hold either model type; an item of any other type gets only
     * the cell size on bind.
     */
    List<?> photos;
    LayoutInflater inflater;
    DCReviewScreenType screenType;
    DCReviewPhotoListener listener;
    DCReviewModel review;
    private int pxWidth, pxHeight;

    public DCRestaurantPhotoAdapter(Context context, List<?> photos, DCReviewScreenType screenType, DCReviewModel review, DCReviewPhotoListener listener) {
        this.context = context;
        this.photos = photos;
        this.screenType = screenType;
        this.review = review;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        Resources res = this.context.getResources();

        // Only detail and list set a width; any other screen type leaves pxWidth, and so pxHeight,
        // at 0.
        switch (screenType) {
            case detail:
                // For example, with a 1080 px wide screen and size_89 resolving to 267 px, the
                // width is (1080 - 267) / 3 = 271 with integer division, and the height is 180.
                this.pxWidth = (res.getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_89)) / 3;
                break;

            case list:
                this.pxWidth = (res.getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_101)) / 3;
                break;
        }
        // Multiplying before dividing keeps precision: a width of 101 gives 202 / 3 = 67, while
        // 101 / 3 * 2 would give 66.
        this.pxHeight = this.pxWidth * 2 / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DCPhotoItemViewHolder(inflater.inflate(R.layout.item_restaurant_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DCPhotoItemViewHolder photoItemViewHolder = (DCPhotoItemViewHolder) holder;
        // Layout params are changed on every bind, so a recycled cell always gets the computed
        // size.
        photoItemViewHolder.photoImageView.getLayoutParams().width = pxWidth;
        photoItemViewHolder.photoImageView.getLayoutParams().height = pxHeight;

        if (this.photos.get(position) instanceof DCRestaurantPhotoModel) {
            final DCRestaurantPhotoModel photoModel = (DCRestaurantPhotoModel) this.photos.get(position);

            String imageUrl = null;
            // The full image is preferred and the thumbnail used as a fallback; if both are null,
            // the cell is cleared below.
            if (photoModel.getImage() != null) {
                imageUrl = photoModel.getImage();
            } else {
                imageUrl = photoModel.getThumbUrl();
            }

            if (imageUrl != null) {
                Picasso.get().load(DCUtils.getResizedImageUrl(imageUrl, pxWidth, pxHeight, 100)).resize(pxWidth, pxHeight).centerCrop().into(photoItemViewHolder.photoImageView);
            } else {
                // Cancelling stops an earlier load from landing in this recycled view after it has
                // been cleared.
                Picasso.get().cancelRequest(photoItemViewHolder.photoImageView);
                photoItemViewHolder.photoImageView.setImageDrawable(null);
            }

            photoItemViewHolder.photoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is the one captured at bind time; the listener gets the
                        // whole list so it can open the photo in context.
                        listener.onReviewPhotoClicked(photos, position, review);
                    }
                }
            });

            photoItemViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only the photo id is reported; removing it from the list is left to the
                        // listener.
                        listener.onReviewPhotoDeleteClicked(photoModel.getId());
                    }
                }
            });

            DCMemberModel memberModel = DCPreferencesUtils.getMember(context);
            if (memberModel != null) {
                // Delete appears only when the signed-in member's id matches the photo's owner id;
                // when no one is signed in, it stays hidden.
                if (memberModel.getId().equals(photoModel.getOwnerId())) {
                    photoItemViewHolder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    photoItemViewHolder.deleteButton.setVisibility(View.GONE);
                }
            } else {
                photoItemViewHolder.deleteButton.setVisibility(View.GONE);
            }

            // Dish and comment icons are only for review photos.
            photoItemViewHolder.iconsLayout.setVisibility(View.GONE);
        } else if (this.photos.get(position) instanceof DCReviewPhotoModel) {
            DCReviewPhotoModel reviewPhotoModel = (DCReviewPhotoModel) this.photos.get(position);

            String imageUrl = reviewPhotoModel.getImageUrl();

            if (imageUrl != null) {
                Picasso.get().load(DCUtils.getResizedImageUrl(imageUrl, pxWidth, pxHeight, 100)).resize(pxWidth, pxHeight).centerCrop().into(photoItemViewHolder.photoImageView);
            } else {
                Picasso.get().cancelRequest(photoItemViewHolder.photoImageView);
                photoItemViewHolder.photoImageView.setImageDrawable(null);
            }

            photoItemViewHolder.photoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReviewPhotoClicked(photos, position, review);
                    }
                }
            });

            // Review photos never show a delete button in this adapter.
            photoItemViewHolder.deleteButton.setVisibility(View.GONE);
            photoItemViewHolder.iconsLayout.setVisibility(View.VISIBLE);

            DCReviewPhotoModel.DCDishModel dishModel = reviewPhotoModel.getDish();

            // The dish icon needs a dish with a positive id; an id of 0 counts as no dish.
            if (dishModel != null && dishModel.getId() > 0) {
                photoItemViewHolder.menuIconImageView.setVisibility(View.VISIBLE);
            } else {
                photoItemViewHolder.menuIconImageView.setVisibility(View.GONE);
            }

            // The comment icon appears only for a non-null, non-empty comment.
            if (reviewPhotoModel.getComment() != null && !reviewPhotoModel.getComment().isEmpty()) {
                photoItemViewHolder.commentIconImageView.setVisibility(View.VISIBLE);
            } else {
                photoItemViewHolder.commentIconImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero cells.
        return this.photos == null ? 0 : this.photos.size();
    }

    /**
     * Only swaps the reference; the caller must then call a RecyclerView notify method for the
     * cells to redraw.
     */
    public void setPhotos(List<?> photos) {
        this.photos = photos;
    }

    private class DCPhotoItemViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView photoImageView;
        TextView deleteButton;
        LinearLayout iconsLayout;
        ImageView menuIconImageView, commentIconImageView;

        public DCPhotoItemViewHolder(View itemView) {
            super(itemView);

            this.photoImageView = (RoundedImageView) itemView.findViewById(R.id.imageView);
            this.deleteButton = (TextView) itemView.findViewById(R.id.deleteButton);

            this.iconsLayout = (LinearLayout) itemView.findViewById(R.id.iconsLayout);
            this.menuIconImageView = (ImageView) itemView.findViewById(R.id.menuIconImageView);
            this.commentIconImageView = (ImageView) itemView.findViewById(R.id.commentIconImageView);
        }
    }
}
