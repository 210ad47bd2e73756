/*
 * Shows menu photos as rows, each with a rounded, centre-cropped thumbnail loaded by Picasso and
 * an optional menu title. The thumbnail size comes from two dimension resources read once in the
 * constructor. That size is used both to build a resized image URL and to size the decoded bitmap.
 * Tapping a row reports that photo's menu id to the DCRestaurantContentMenusListener.
 */
package asia.diningcity.android.adapters.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCRestaurantContentMenusListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class DCRestaurantContentMenusPhotoAdapter extends RecyclerView.Adapter {

    Context context;
    LayoutInflater inflater;
    List<DCPhotoModel> photos;
    DCRestaurantContentMenusListener listener;
    /**
     * Thumbnail size in pixels from size_90 and size_62, computed once from the resources of the
     * context given at construction.
     */
    int pxWidth;
    int pxHeight;

    public DCRestaurantContentMenusPhotoAdapter(Context context, List<DCPhotoModel> photos, DCRestaurantContentMenusListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
        pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_90);
        pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_62);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DCRestaurantContentMenusPhotoViewHolder(inflater.inflate(R.layout.item_restaurant_content_menus_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DCRestaurantContentMenusPhotoViewHolder viewHolder = (DCRestaurantContentMenusPhotoViewHolder) holder;
        viewHolder.bindData(photos.get(position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Only swaps the list reference; the caller must call a notify method afterwards, as
     * DCRestaurantContentMenusViewHolder does.
     */
    public void setItems(List<DCPhotoModel> photos) {
        this.photos = photos;
    }

    public class DCRestaurantContentMenusPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView menuPhotoImageView;
        CFTextView menuNameTextView;
        public DCRestaurantContentMenusPhotoViewHolder(View itemView) {
            super(itemView);
            menuPhotoImageView = itemView.findViewById(R.id.menuPhotoImageView);
            menuNameTextView = itemView.findViewById(R.id.menuNameTextView);
        }

        public void bindData(DCPhotoModel photo) {
            // With no URL nothing is loaded; any pending request is cancelled and the ImageView cleared.
            if (photo.getImageUrl() != null) {
                // 4dp corners on a rectangle, since oval is off; the rounding is applied after the
                // centre crop to the target size.
                Transformation transformation = new RoundedTransformationBuilder()
                        .cornerRadiusDp(4).oval(false)
                        .build();
                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(photo.getImageUrl(), pxWidth, pxHeight, 100))
                        .resize(pxWidth, pxHeight)
                        .centerCrop()
                        .transform(transformation)
                        .into(menuPhotoImageView);
            } else {
                Picasso.get().cancelRequest(menuPhotoImageView);
                menuPhotoImageView.setImageDrawable(null);
            }

            if (photo.getMenuTitle() != null) {
                menuNameTextView.setText(photo.getMenuTitle());
            }

            // A new listener is set on every bind, so a recycled row reports the menu id of the
            // photo it currently shows; the listener field is read at click time, so a null
            // listener makes the tap do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRestaurantContentsMenusPhotoClicked(photo.getMenuId());
                    }
                }
            });
        }
    }
}
