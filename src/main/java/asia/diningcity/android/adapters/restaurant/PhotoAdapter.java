/*
 * Binds a list of photo models into rows that each show a rounded, centre-cropped image and a
 * title. The caller fills the public fields before use: getItemCount and onBindViewHolder read
 * photos, onCreateViewHolder reads inflater, and imageWidth and imageHeight size both the
 * requested URL and the decoded bitmap. Each bind also attaches a fresh click listener for that
 * photo.
 */
package asia.diningcity.android.adapters.restaurant;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import callbacks.DataWrapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.utilities.AppUtils;

import imaging.ImageOptions;
import transforms.ImageTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class PhotoAdapter extends RecyclerAdapterBase
{
    public List<DCPhotoModel> photos;
    public LayoutInflater inflater;
    public int imageWidth, imageHeight;
    public DataWrapper listener;

    @Override
    public final int getItemCount() {
        // A null photos list throws here, so the list must be set before the adapter is attached.
        return photos.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        DCPhotoModel photo = photos.get(position);

        // With no image URL, no request is made and the image view is cleared instead.
        if (photo.getImageUrl() != null) {
            ImageOptions options = new ImageOptions();
            options.setCornerRadius(4.0F);
            options.oval = false;
            ImageTransformation transform = new ImageTransformation(options);

            // The same width and height go into the URL builder and into resize, so the bitmap is
            // scaled to exactly that box before centerCrop cuts off the overflow and the transform
            // rounds the corners by 4.
            RequestCreator request = Picasso.get()
                    .load(AppUtils.buildResizedImageUrl(imageWidth, imageHeight, photo.getImageUrl()));
            request.resize(imageWidth, imageHeight);
            request.centerCrop();
            request.transform(transform);
            request.into(viewHolder.image, null);
        } else {
            // Holders are reused, so without this cancel a load started for an earlier photo could
            // finish into this view after it has been rebound.
            Picasso.get().cancelRequest(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
        }

        if (photo.getMenuTitle() != null) {
            viewHolder.title.setText(photo.getMenuTitle());
        } else {
            // Clearing the title keeps a reused row from showing the previous photo's title.
            viewHolder.title.setText("");
        }

        viewHolder.itemView.setOnClickListener(new RestaurantMenuClickListener(viewHolder, photo));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.layout_photo_adapter, parent, false));
    }

    public class PhotoViewHolder extends BaseViewHolder {
        public final ImageView image;
        public final CFTextView title;
        public final PhotoAdapter adapter = PhotoAdapter.this;

        public PhotoViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imv_item_restaurant_photo);
            title = view.findViewById(R.id.tv_item_restaurant_photo_title);
        }
    }
}
