/*
 * Shows a row of menu photos as rounded, center-cropped Picasso images, all drawn at one pixel
 * size. The constructor works out that size once from the screen type, and every bind reuses it.
 * On each bind, a tap on the photo is wired to the listener, which receives the whole list, the
 * bound position and the menu id. Binding the final position also reports that menu id to the
 * optional view listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCGuideType;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class DCMenuPhotoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DCPhotoModel> photos;
    private LayoutInflater inflater;
    private DCMenuPhotoListener listener;
    private DCGuideType screenType;
    private Integer menuId;

    private int pxWidth, pxHeight;

    DCMenuPhotoViewListener viewListener;

    public DCMenuPhotoAdapter(Context context, DCGuideType screenType, Integer menuId, List<DCPhotoModel> photos, DCMenuPhotoListener listener, DCMenuPhotoViewListener viewListener) {
        this.context = context;
        this.photos = photos;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.screenType = screenType;
        this.menuId = menuId;
        this.viewListener = viewListener;

        Resources r = this.context.getResources();
        // For deal screens, the width is a quarter of the screen width after subtracting the
        // size_34 dimension, and the height keeps a 77:52 ratio. For example, a 1080 px screen
        // with a 94 px dimension gives 986 / 4 = 246 px wide, and 246 * 52 / 77 = 166 px high,
        // since integer division truncates both.
        if (screenType == DCGuideType.deal) {

            float px_30 = context.getResources().getDimension(R.dimen.size_34);
            pxWidth = r.getDisplayMetrics().widthPixels - (int) px_30;
            pxWidth = pxWidth / 4;
            pxHeight = pxWidth * 52 / 77;
        } else {
            // Other screen types use two fixed dimensions instead of deriving the size from the
            // screen width.
            pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_130);
            pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_90);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new DCMenuPhotoViewHolder(
                inflater.inflate(R.layout.item_menu_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int curPosition) {

        final DCMenuPhotoViewHolder viewHolder = (DCMenuPhotoViewHolder) holder;
        final DCPhotoModel photo = photos.get(curPosition);
        // A null URL cancels any pending Picasso load before the image is cleared, so a recycled
        // view cannot later receive an earlier row's photo.
        if (photo.getImageUrl() != null) {
            Transformation transformation = new RoundedTransformationBuilder()
                    .cornerRadiusDp(screenType == DCGuideType.deal ? (float) 5 : (float) 2)
                    .oval(false)
                    .build();

            // The URL asks for the same pixel size that Picasso then resizes and crops to. The
            // corner radius is 5 dp on deal screens and 2 dp elsewhere.
            String imageUrl = DCUtils.getResizedImageUrl(photo.getImageUrl(), pxWidth, pxHeight, 100);
            Picasso.get().load(imageUrl)
                    .resize(pxWidth, pxHeight)
                    .centerCrop()
                    .transform(transformation)
                    .into(viewHolder.photoImageView);
        } else {
            Picasso.get().cancelRequest(viewHolder.photoImageView);
            viewHolder.photoImageView.setImageDrawable(null);
        }


        // The listener is replaced on every bind and captures the bound position. If items move
        // without a rebind, the callback receives the old index.
        viewHolder.photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DCMenuPhotoAdapter.this.listener.onPhotoClicked(photos, curPosition, menuId);
            }
        });

        // This fires each time the last position is bound, not only the first time, so scrolling
        // back to the end can report the same menu again.
        if (viewListener != null) {
            if (curPosition == photos.size() - 1) {
                viewListener.onLastPhotoViewed(menuId);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    /**
     * Only swaps the list reference. The caller must notify the adapter for the change to be
     * drawn.
     */
    public void setItems(List<DCPhotoModel> photos) {
        this.photos = photos;
    }

    private class DCMenuPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoImageView;

        public DCMenuPhotoViewHolder(View itemView) {
            super(itemView);

            photoImageView = (ImageView) itemView.findViewById(R.id.menuPhotoImageView);
        }
    }

    /**
     * Receives the full photo list with the tapped index, so the receiver can page through every
     * photo of the menu.
     */
    public interface DCMenuPhotoListener {
        void onPhotoClicked(List<DCPhotoModel> photos, Integer position, Integer menuId);
    }

    public interface DCMenuPhotoViewListener {
        void onLastPhotoViewed(Integer menuId);
    }
}
