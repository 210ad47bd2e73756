/*
 * Shows a grid of pictures followed by one extra trailing cell, with the overlays on each cell
 * chosen by PickerMode. setup must run before the adapter is used: it stores the pictures, mode
 * and appeal flag, keeps the listener as the host fragment, creates the inflater and computes the
 * cell size from the screen width. onBindViewHolder draws a picture cell for each index inside
 * pictures and an empty cell for any other index. Clicks go to listener objects built with this
 * adapter and, for picture cells, the model.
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

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPictureModel;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

public class PhotoPickerAdapter extends RecyclerAdapterBase {

    public interface PickerListener {
        void onPhotoSelected(DCPictureModel picture);
        void onPhotoAppealed(DCPictureModel pictures);
        void onPickerClosed();
    }
    public enum PickerMode {
        writeReview,
        reviewSelectDish,
        appeal
    }

    /**
     * Raw list whose elements are cast to DCPictureModel on bind; a null list leaves only the
     * extra cell.
     */
    public List pictures;
    public int itemWidth;
    public int itemHeight;
    public LayoutInflater inflater;
    public PickerMode mode;
    /**
     * Taken from the listener passed to setup, which must therefore be a DCBaseFragment.
     */
    public DCBaseFragment fragment;
    /**
     * Unboxed when an appeal-mode picture cell is bound, so it must be non-null in that mode.
     */
    public Boolean appealable;
    /** Set by the screens that build the picker; no cell reads them. */
    public int position, offset;
    public Boolean reloaded;

    public class PhotoViewHolder extends BaseViewHolder {
        public RelativeLayout container;
        public ImageView photo;
        public LinearLayout menuLayout;
        public ImageView menuIcon;
        public ImageView reviewIcon;
        public LinearLayout placeholderLayout;
        public ImageView appealIcon;
        public View checkMark;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses the same layout; viewType is ignored.
        PhotoViewHolder vh = new PhotoViewHolder(inflater.inflate(R.layout.item_restaurant_photo, parent, false));
        vh.container = vh.itemView.findViewById(R.id.rl_container);
        vh.photo = vh.itemView.findViewById(R.id.iv_photo);
        vh.menuLayout = vh.itemView.findViewById(R.id.layout_menu);
        vh.menuIcon = vh.itemView.findViewById(R.id.iv_menu_icon);
        vh.reviewIcon = vh.itemView.findViewById(R.id.iv_review_icon);
        vh.appealIcon = vh.itemView.findViewById(R.id.iv_appeal);
        vh.placeholderLayout = vh.itemView.findViewById(R.id.ll_placeholder);
        vh.checkMark = vh.itemView.findViewById(R.id.vw_checkmark);
        return vh;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        PhotoViewHolder dcHolder = (PhotoViewHolder)holder;

        // Each bind resizes the container to the size computed in setup, so recycled cells always
        // match the grid.
        ViewGroup.LayoutParams containerLayoutParam = dcHolder.container.getLayoutParams();
        if(containerLayoutParam != null) {
            containerLayoutParam.width = itemWidth;
            containerLayoutParam.height = itemHeight;
            dcHolder.container.setLayoutParams(containerLayoutParam);
        }
        // The index equal to pictures.size() is the extra cell after the last picture. With null
        // or empty pictures, every position takes the empty-cell branch. Example: 3 pictures give
        // positions 0 to 2 as pictures and 3 as the extra cell.
        if(pictures != null && !pictures.isEmpty() && pictures.size() != position) {
            final DCPictureModel model = (DCPictureModel)pictures.get(position);
            dcHolder.placeholderLayout.setVisibility(View.GONE);
            dcHolder.photo.setVisibility(View.VISIBLE);
            // Every branch sets checkMark, appealIcon and menuLayout, so a recycled holder does
            // not keep another cell's overlays.
            switch (mode) {
                case writeReview:
                {
                    dcHolder.checkMark.setVisibility(View.GONE);
                    dcHolder.appealIcon.setVisibility(View.GONE);
                    dcHolder.menuLayout.setVisibility(View.VISIBLE);
                    // The menu icon shows only for a non-null menu id above zero.
                    if (model.getMenuId() != null && model.getMenuId().intValue() > 0) {
                        dcHolder.menuIcon.setVisibility(View.VISIBLE);
                    } else {
                        dcHolder.menuIcon.setVisibility(View.GONE);
                    }
                    if (model.getMenuReview() != null && !model.getMenuReview().isEmpty()) {
                        dcHolder.reviewIcon.setVisibility(View.VISIBLE);
                    } else {
                        dcHolder.reviewIcon.setVisibility(View.GONE);
                    }
                    break;
                }
                case reviewSelectDish:
                {
                    dcHolder.checkMark.setVisibility(model.isChecked() ? View.VISIBLE : View.GONE);
                    dcHolder.appealIcon.setVisibility(View.GONE);
                    dcHolder.menuLayout.setVisibility(View.GONE);
                    break;
                }
                case appeal:
                {
                    dcHolder.checkMark.setVisibility(View.GONE);
                    dcHolder.menuLayout.setVisibility(View.GONE);
                    dcHolder.appealIcon.setVisibility(View.VISIBLE);
                    // This second call decides the final state: the icon shows only when
                    // appealable is true.
                    dcHolder.appealIcon.setVisibility(appealable ? View.VISIBLE : View.GONE);
                    dcHolder.appealIcon.setClickable(true);
                    dcHolder.appealIcon.setOnClickListener(new PictureClickListener(this, model));
                    break;
                }
            }
            // A local path takes priority over a remote URL, and the file is loaded through a file
            // Uri.
            if(model.getPath() != null) {
                Picasso picasso = Picasso.get();
                Uri uri = Uri.fromFile(new File(model.getPath()));
                RequestCreator request = picasso.load(uri);
                // resize the request to the grid cell size
                request.resize(itemWidth, itemHeight);
                request.centerCrop();
                request.into(dcHolder.photo, null);
            } else if(model.getImageUrl() != null) {
                // The remote URL is built for the cell size, and Picasso still resizes and
                // center-crops to that size.
                final String imageUrl = AppUtils.buildResizedImageUrl(itemWidth, itemHeight, model.getImageUrl());
                RequestCreator request = Picasso.get().load(imageUrl);
                request.resize(itemWidth, itemHeight);
                request.centerCrop();
                request.into(dcHolder.photo, null);
            } else {
                // With no source, any pending Picasso load into this recycled view is cancelled
                // and the image cleared, so an earlier picture cannot land in this cell.
                Picasso.get().cancelRequest(dcHolder.photo);
                dcHolder.photo.setImageDrawable(null);
            }
            dcHolder.itemView.setOnClickListener(new PictureOpenClickListener(this, model));
        } else {


            dcHolder.checkMark.setVisibility(View.GONE);
            // Empty cells get a listener built from the adapter alone, with no picture model.
            dcHolder.itemView.setOnClickListener(new  BaseFragmentClickListener(this));

            switch (mode) {
                case writeReview:
                {
                    dcHolder.placeholderLayout.setVisibility(View.VISIBLE);
                    dcHolder.photo.setVisibility(View.INVISIBLE);
                    break;
                }
                case reviewSelectDish:
                {
                    // In dish selection the empty cell shows a plain background color instead of
                    // the placeholder layout.
                    dcHolder.photo.setImageResource(R.color.colorBackground);
                    dcHolder.placeholderLayout.setVisibility(View.GONE);
                    dcHolder.photo.setVisibility(View.VISIBLE);
                    break;
                }
                case appeal:
                {
                    dcHolder.placeholderLayout.setVisibility(View.VISIBLE);
                    dcHolder.photo.setVisibility(View.INVISIBLE);
                    break;
                }
            }
            // The per-picture icons are hidden so a recycled picture cell does not keep them.
            dcHolder.menuIcon.setVisibility(View.GONE);
            dcHolder.reviewIcon.setVisibility(View.GONE);
            dcHolder.appealIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        // Appeal mode always has exactly one cell, position 0, whatever the size of pictures.
        if(mode == PickerMode.appeal) {
            return 1;
        }
        if (pictures != null) {
            // One cell per picture plus the extra cell; for example, 3 pictures give 4 cells.
            return 1 + pictures.size();
        } else {
            return 1;
        }
    }


    public final void setup(Context context,
                      PickerMode mode,
                      List pictures,
                      Boolean appealable,
                      PickerListener listener) {
        this.pictures = pictures;
        // The cast throws ClassCastException unless the listener is a DCBaseFragment; the listener
        // is kept only through this field.
        this.fragment = (DCBaseFragment) listener;
        this.mode = mode;
        this.appealable = appealable;
        inflater = LayoutInflater.from(context);
        // Four cells per row: screen width minus one divider width, divided by 4 and truncated.
        // Example: 1080 px with a 4 px divider gives (1080 - 4) / 4 = 269.
        itemWidth = (int) ((float) (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.divider_width)) / 4f);
        // Height keeps a 57:77 ratio to width; a width of 269 gives 269 * 57 / 77 = 199.13,
        // truncated to 199.
        itemHeight = (int) ((float) (itemWidth) * 57f/77f);
    }

}
