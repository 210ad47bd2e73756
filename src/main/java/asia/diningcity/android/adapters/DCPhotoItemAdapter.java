/*
 * Shows local photo files in a list that starts with a camera button, and lets the user tick
 * photos up to a selection limit. Position 0 is always the camera button, and each later position
 * p shows photos.get(p - 1), so getItemCount, getItemViewType and onBindViewHolder all rely on
 * this one-slot offset. The check handler flips the model's checked flag and passes the model to
 * the listener. curSelectedCount and maxCount change only through the constructor or setData.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCPhotoItemListener;
import asia.diningcity.android.customs.DCSquareImageView;
import asia.diningcity.android.model.DCPictureModel;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Adapter displays a list of photo
 */
public class DCPhotoItemAdapter extends RecyclerView.Adapter {

    public static final String TAG = "DCPhotoItemAdapter";
    private static final int TYPE_BUTTON = 1;
    private static final int TYPE_IMAGE = 2;

    private LayoutInflater inflater;
    private Context context;
    private List<DCPictureModel> photos;
    /**
     * Selection limit; when curSelectedCount equals it, unchecked photos lose their check button.
     */
    private int maxCount;
    /**
     * Number of photos already selected; the next photo ticked gets this plus one as its order
     * number.
     */
    private int curSelectedCount;
    private DCPhotoItemListener listener;
    private int pxWidth = 0;
    private int pxHeight = 0;

    /**
     * Instantiates a new Dc photo item adapter.
     *
     * @param context         the context
     * @param photos          the photos
     * @param curSelectedCount the cur selected count
     * @param maxCount        the max count
     * @param listener        the listener
     */
    public DCPhotoItemAdapter(Context context, List<DCPictureModel> photos,
                              int curSelectedCount, int maxCount, DCPhotoItemListener listener){
        this.context = context;
        this.photos = photos;
        this.curSelectedCount = curSelectedCount;
        this.maxCount = maxCount;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);

        // Square thumbnail side: the screen width minus 60 pixels, split into four. For example,
        // 1080 px gives (1080 - 60) / 4 = 255 px per side. Integer division drops any remainder.
        this.pxWidth = (this.context.getResources().getDisplayMetrics().widthPixels - 60) / 4;
        this.pxHeight = pxWidth;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BUTTON) {
            View view = inflater.inflate(R.layout.item_camera_button, parent, false);
            return new DCCameraButtonItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_photo, parent, false);
            return new DCPhotoItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This checks the position directly rather than the view type; it matches getItemViewType,
        // which marks only position 0 as TYPE_BUTTON.
        if (position == 0) {
            ((DCCameraButtonItemViewHolder)holder).ivCameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCameraButtonClicked();
                }
            });
        } else {
            final DCPhotoItemViewHolder item = (DCPhotoItemViewHolder)holder;
            item.lytCheckButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is looked up when the tap happens, not when the row is bound,
                    // using the position captured here shifted by the camera slot.
                    DCPictureModel model = photos.get(position - 1);
                    model.setChecked(model.isChecked() == true ?false:true);
                    if(model.isChecked()) {
                        // Only a newly checked photo gets an order number, so with 2 already
                        // selected it becomes 3. Unchecking leaves the old index on the model, but
                        // it is hidden because tvImageCount is gone for unchecked rows.
                        model.setSelectedIndex(curSelectedCount + 1);
                    }
                    listener.onPhotoClicked(model);
                }
            });
            DCPictureModel model = photos.get(position -1);
            // Decodes the file at the thumbnail size and crops it to fill the square view.
            Picasso.get().load(Uri.fromFile(new File(model.getPath()))).resize(pxWidth, pxHeight).centerCrop().into(item.ivPhoto);
            // At the limit, the check button is hidden for every row first; checked rows show it
            // again below, so a selected photo can still be unchecked.
            if(curSelectedCount == maxCount){
                item.lytCheckButton.setVisibility(View.GONE);
            } else {
                item.lytCheckButton.setVisibility(View.VISIBLE);
            }
            if (model.isChecked() == true) {
                item.ivCheckIcon.setImageResource(R.drawable.shape_green_circle_round_13);
                item.tvImageCount.setVisibility(View.VISIBLE);
                String imageCountStr = String.valueOf(model.getSelectedIndex());
                item.tvImageCount.setText(imageCountStr);

                item.lytCheckButton.setVisibility(View.VISIBLE);
            } else {
                item.ivCheckIcon.setImageResource(R.drawable.ic_check_circle);
                item.tvImageCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With a null list, the count is 1, so only the camera button is shown.
        return (photos!= null) ? photos.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        return (position == 0) ? TYPE_BUTTON : TYPE_IMAGE;
    }

    /**
     * Sets the photo list and the selection counts.
     */
    public void setData(List<DCPictureModel> photos, int curSelectedCount, int maxCount) {
        // These fields are only replaced here; the RecyclerView is not notified, so the caller has
        // to trigger a refresh for the change to show.
        this.photos = photos;
        this.curSelectedCount = curSelectedCount;
        this.maxCount = maxCount;
    }

    /**
     * The type Dc camera button item view holder.
     */
    private class DCCameraButtonItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Iv camera button.
         */
        DCSquareImageView ivCameraButton;

        /**
         * Instantiates a new Dc camera button item view holder.
         *
         * @param itemView the item view
         */
        public DCCameraButtonItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ivCameraButton = itemView.findViewById(R.id.iv_camera_button);
        }
    }

    /**
     * The type Dc photo item view holder.
     */
    private class DCPhotoItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Iv check icon.
         */
        ImageView ivCheckIcon,
        /**
         * The Iv photo.
         */
        ivPhoto;
        /**
         * The Tv image count.
         */
        TextView tvImageCount;
        /**
         * The Lyt check button.
         */
        RelativeLayout lytCheckButton;

        /**
         * Instantiates a new Dc photo item view holder.
         *
         * @param itemView the item view
         */
        public DCPhotoItemViewHolder(@NonNull View itemView) {
            super(itemView);

            lytCheckButton = itemView.findViewById(R.id.checkButton);
            ivCheckIcon = itemView.findViewById(R.id.ivCheckIcon);
            tvImageCount = itemView.findViewById(R.id.txtImageCount);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
