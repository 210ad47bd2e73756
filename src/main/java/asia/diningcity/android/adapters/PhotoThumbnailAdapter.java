/*
 * Shows picture thumbnails followed by one trailing add cell, which sits at index items.size(),
 * just past the last picture. Each picture loads from its local path when it has one, and
 * otherwise from its remote URL, sized through AppUtils. The thumbnail at selectedPosition gets an
 * overlay. Taps go to GalleryButtonListener for the add cell and to ItemClickListener with the
 * position for a picture, each holding this adapter. All fields are public and must be set before
 * binding.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.platform.util.CompatUtils;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public class PhotoThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public PhotoThumbnailAdapter.PhotoThumbnailListener listener;
    public Context context;
    public ArrayList<DCPictureModel> items;
    public int imageWidth, imageHeight;
    public int selectedPosition;

    @Override
    public final int getItemCount() {
        // The extra cell is the add button, so an empty items list still shows one cell.
        return items.size() + 1;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder2, final int position) {
        ThumbnailViewHolder holder = (ThumbnailViewHolder) holder2;
        // The add cell is the position equal to the size. Example: with two items, positions 0 and
        // 1 are pictures and position 2 is the add cell.
        if (items.size() == position) {
            holder.imageView.setBackground(CompatUtils.loadDrawableById(R.drawable.light_gray_outline, context));
            holder.imageView.setImageDrawable(CompatUtils.loadDrawableById(R.drawable.ic_add_photo, context));
            holder.imageView.setColorFilter(context.getColor(R.color.darkGray));
            holder.imageView.setOnClickListener(new GalleryButtonListener(this));
            holder.overlayView.setVisibility(View.GONE);
        } else {
            DCPictureModel item = items.get(position);
            // Both kinds of cell share one view type and layout, so a recycled add cell arrives
            // with its outline background and gray filter. Both must be cleared here before a
            // picture is shown.
            holder.imageView.setBackground(null);
            holder.imageView.setColorFilter(null);
            // A local path is preferred over a remote URL. When both are null, no load is started.
            if (item.getPath() != null) {
                Picasso picasso = Picasso.get();
                Uri uri = Uri.fromFile(new File(item.getPath()));
                RequestCreator request = picasso.load(uri);
                request.resize(imageWidth, imageHeight);
                request.centerCrop();
                request.into(holder.imageView, null);
            } else if (item.getImageUrl() != null) {
                RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(imageWidth, imageHeight, item.getImageUrl()));
                request.resize(imageWidth, imageHeight);
                request.centerCrop();
                request.into(holder.imageView, null);
            }
            holder.imageView.setOnClickListener(new ItemClickListener(this, position));
            // Only the thumbnail whose position equals selectedPosition is overlaid. For example,
            // selectedPosition 1 marks the second picture.
            holder.overlayView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThumbnailViewHolder viewHolder = new ThumbnailViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_cell_photo_thumbnail, parent, false));
        viewHolder.imageView = (ImageView) viewHolder.itemView.findViewById(R.id.thumbnail);
        viewHolder.overlayView = viewHolder.itemView.findViewById(R.id.thumbnail_overlay);
        // The overlay starts hidden, and binding decides per cell whether to show it.
        viewHolder.overlayView.setVisibility(View.GONE);
        return viewHolder;
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public View overlayView;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface PhotoThumbnailListener {

        void onAddClicked();
        void onItemSelected(int position);

    }

}
