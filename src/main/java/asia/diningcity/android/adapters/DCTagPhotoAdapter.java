/*
 * Shows the chosen pictures as square thumbnails, followed by one extra camera tile that asks to
 * add a photo. Picasso loads local pictures from a file path and remote ones from a resized image
 * URL, both at the size_78 dimension, and the row at selectedIndex shows a border. Taps reach
 * DCTagPhotoListener either as an add request or as the tapped index. setItems changes the data
 * and the selection without redrawing.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class DCTagPhotoAdapter extends RecyclerView.Adapter {

    Context context;
    List<DCPictureModel> pictures;
    DCTagPhotoListener listener;

    /**
     * Target thumbnail size in pixels; both values come from the same dimension, so images are
     * cropped square.
     */
    int pxWidth = 0;
    int pxHeight = 0;

    /**
     * Index of the highlighted picture; a value outside the range of pictures highlights none.
     */
    int selectedIndex;

    public DCTagPhotoAdapter(Context context, List<DCPictureModel> pictures, int selectedIndex, DCTagPhotoListener listener) {
        this.context = context;
        this.pictures = pictures;
        this.selectedIndex = selectedIndex;

        this.listener = listener;

        this.pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_78);
        this.pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_78);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_tag_photo, parent, false);
        return new DCTagPhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DCTagPhotoViewHolder tagPhotoViewHolder = (DCTagPhotoViewHolder) holder;
        // The position just past the last picture is the camera tile; for example, with 3
        // pictures, positions 0 to 2 are photos and position 3 is the add button.
        if (pictures.size() == position) {
            // Cancels any pending load for this recycled view so a late photo cannot overwrite the
            // camera icon.
            Picasso.get().cancelRequest(tagPhotoViewHolder.photoImageView);
            tagPhotoViewHolder.photoImageView.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_camera_dotted_border));
            tagPhotoViewHolder.photoImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_camera));
            tagPhotoViewHolder.photoImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkGreyWhite));
            tagPhotoViewHolder.photoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTagPhotoAddButtonClicked();
                    }
                }
            });

            tagPhotoViewHolder.borderView.setVisibility(View.GONE);
        } else {
            DCPictureModel picture = pictures.get(position);

            // Clears the camera tile's dotted background and tint, which a recycled view may still
            // carry.
            tagPhotoViewHolder.photoImageView.setBackground(null);
            tagPhotoViewHolder.photoImageView.setColorFilter(null);

            if (picture.getPath() != null) {
                // local path
                File file = new File(picture.getPath());
                Picasso.get().load(Uri.fromFile(file)).resize(pxWidth, pxHeight).centerCrop().into(tagPhotoViewHolder.photoImageView);
            } else if (picture.getImageUrl() != null) {
                // url
                String resizedImageUrl = DCUtils.getResizedImageUrl(picture.getImageUrl(), pxWidth, pxHeight, 100);
                // The server URL is requested already resized to the thumbnail size, and Picasso
                // still resizes and center-crops it locally.
                Picasso.get().load(resizedImageUrl).resize(pxWidth, pxHeight).centerCrop().into(tagPhotoViewHolder.photoImageView);
            }

            tagPhotoViewHolder.photoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports the position captured at bind time as the picture index.
                        listener.onTagPhotoSelected(position);
                    }
                }
            });

            // The border marks the selected picture; visibility is set both ways so recycled
            // holders do not keep it.
            tagPhotoViewHolder.borderView.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // One more than the picture count for the trailing camera tile, so an empty list still
        // shows the add button.
        return pictures.size() + 1;
    }

    /**
     * Changes the data and selection without notifying; the caller must refresh the RecyclerView
     * before new pictures or borders appear.
     */
    public void setItems(List<DCPictureModel> pictures, int selectedIndex) {
        this.pictures = pictures;
        this.selectedIndex = selectedIndex;
    }

    class DCTagPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoImageView;
        View borderView;

        public DCTagPhotoViewHolder(View view) {
            super(view);
            this.photoImageView = (ImageView) view.findViewById(R.id.photoImageView);
            this.borderView = view.findViewById(R.id.borderView);
            borderView.setVisibility(View.GONE);
        }
    }

    public interface DCTagPhotoListener {
        void onTagPhotoAddButtonClicked();
        void onTagPhotoSelected(int index);
    }
}
