/*
 * Feeds a RecyclerView grid of restaurant photos. rebuildItems flattens top4Photos, userPhotos and
 * the load-more flag into items. getItemViewType picks a cell kind from each element's runtime
 * type, and onCreateViewHolder and onBindViewHolder build and fill the matching holder. The top
 * row shows up to four pictures in one holder, while official and user photos share one
 * single-photo layout. rebuildItems must run after the source fields change, because type lookup
 * and binding read items while getItemCount is computed from the source fields.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCUserPhotoModel;
import asia.diningcity.android.utilities.DCGridLayoutManager;

import java.util.ArrayList;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

public class PhotoGalleryAdapter extends RecyclerAdapterBase {

    public interface GalleryListener {
        void onUserPhotoClicked(final DCUserPhotoModel photo);
        void onLoadMoreClicked();
        void onOfficialClicked();
    }

    /**
     * Cell kinds, each carrying the int id that RecyclerView passes around as the view type.
     */
    public enum GalleryViewType {
        top4GalleryPhoto(1),
        officialPhoto(2),
        userPhoto(3),
        loadMore(4);

        int mValue;

        GalleryViewType(int value) {
            mValue = value;
        }

        public int id() {
            return mValue;
        }

        /**
         * An unknown id falls back to loadMore, so fromId never returns null.
         */
        public static GalleryViewType fromId(int id) {
            for (GalleryViewType type : values()) {
                if (type.mValue == id) {
                    return type;
                }
            }
            return loadMore;
        }
    }

    public Context context;
    public int photoSize;
    /**
     * Raw list; binding casts each of its first four elements to DCRestaurantPictureModel.
     */
    public ArrayList top4Photos;
    /**
     * When true, the top pictures collapse into one item instead of one item per picture. It is
     * unboxed whenever top4Photos is set, so it must be non-null then.
     */
    public Boolean placeholderMode;
    public Boolean showLoadMore;
    public ArrayList userPhotos;
    /**
     * Element types decide the cell: a String is the top row, a DCRestaurantPictureModel an
     * official photo, a DCUserPhotoModel a user photo, and anything else (the Boolean marker) load
     * more.
     */
    public ArrayList items;
    public GalleryListener listener;

    @Override
    public final int getItemViewType(int position) {
        // Positions past the end of items, for example before the first rebuild, are treated as
        // load-more cells.
        if (items != null && items.size() > position) {
            Object item = items.get(position);
            if (item instanceof String) {
                return GalleryViewType.top4GalleryPhoto.id();
            } else if (item instanceof DCRestaurantPictureModel) {
                return GalleryViewType.officialPhoto.id();
            } else if (item instanceof DCUserPhotoModel) {
                return GalleryViewType.userPhoto.id();
            } else {
                return GalleryViewType.loadMore.id();
            }
        } else {
            return GalleryViewType.loadMore.id();
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (GalleryViewType.fromId(viewType)) {
            case top4GalleryPhoto: {
                GalleryViewHolder galleryViewHolder = new GalleryViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_photo_gallery, parent, false));
                galleryViewHolder.firstPhoto = galleryViewHolder.itemView.findViewById(R.id.first_photo);
                galleryViewHolder.secondPhoto = galleryViewHolder.itemView.findViewById(R.id.second_photo);
                galleryViewHolder.thirdPhoto = galleryViewHolder.itemView.findViewById(R.id.third_photo);
                galleryViewHolder.fourthPhoto = galleryViewHolder.itemView.findViewById(R.id.fourth_photo);
                galleryViewHolder.photoRow = galleryViewHolder.itemView.findViewById(R.id.photo_row);
                return galleryViewHolder;
            }
            case loadMore: {
                ActionViewHolder vh = new ActionViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_review_action, parent, false));
                return vh;
            }
            // The empty block falls through to userPhoto, so official and user photos get the same
            // layout and holder type.
            case officialPhoto: {
            }
            case userPhoto: {
                GalleryPhotoViewHolder itemVh = new GalleryPhotoViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_gallery_photo, parent, false));
                itemVh.photoView = itemVh.itemView.findViewById(R.id.galleryPhotoView);
                return itemVh;
            }
        }

        // All four kinds return above, so this is not reached with the current enum.
        return null;
    }


    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The kind is recomputed from items rather than taken from the holder, so items must not
        // change between creating and binding a cell.
        switch (GalleryViewType.fromId(getItemViewType(position))) {
            case top4GalleryPhoto: {
                GalleryViewHolder galleryViewHolder = (GalleryViewHolder)holder;
                galleryViewHolder.firstPhoto.setImageSize(photoSize, photoSize);
                galleryViewHolder.secondPhoto.setImageSize(photoSize, photoSize);
                galleryViewHolder.thirdPhoto.setImageSize(photoSize, photoSize);
                galleryViewHolder.fourthPhoto.setImageSize(photoSize, photoSize);

                // One forwarder is shared by all four picture listeners and the row's own click
                // listener.
                UserPhotoForwarder topPhotosClickListener = new UserPhotoForwarder(this);

                if(top4Photos != null) {
                    // All four slots are hidden first so a recycled holder drops pictures from an
                    // earlier bind; slot n is then shown only when the list has more than n
                    // elements. For example, three pictures show the first three slots and leave
                    // the fourth gone.
                    galleryViewHolder.firstPhoto.setVisibility(View.GONE);
                    galleryViewHolder.secondPhoto.setVisibility(View.GONE);
                    galleryViewHolder.thirdPhoto.setVisibility(View.GONE);
                    galleryViewHolder.fourthPhoto.setVisibility(View.GONE);
                    DCUserPhotoModel photo;
                    if(!top4Photos.isEmpty()) {
                        galleryViewHolder.firstPhoto.setVisibility(View.VISIBLE);
                        // Each picture is wrapped as a DCUserPhotoModel, so the photo view always
                        // binds one model type.
                        photo = new DCUserPhotoModel((DCRestaurantPictureModel) top4Photos.get(0));
                        galleryViewHolder.firstPhoto.bind(new PhotoClickAdapterListener(topPhotosClickListener), photo);
                    }
                    if (top4Photos.size() > 1) {
                        galleryViewHolder.secondPhoto.setVisibility(View.VISIBLE);
                        photo = new DCUserPhotoModel((DCRestaurantPictureModel) top4Photos.get(1));
                        galleryViewHolder.secondPhoto.bind(new PhotoClickAdapterListener(topPhotosClickListener), photo);

                    }
                    if (top4Photos.size() > 2) {
                        galleryViewHolder.thirdPhoto.setVisibility(View.VISIBLE);
                        photo = new DCUserPhotoModel((DCRestaurantPictureModel) top4Photos.get(2));
                        galleryViewHolder.thirdPhoto.bind(new PhotoClickAdapterListener(topPhotosClickListener), photo);

                    }
                    if (top4Photos.size() > 3) {
                        galleryViewHolder.fourthPhoto.setVisibility(View.VISIBLE);
                        photo = new DCUserPhotoModel((DCRestaurantPictureModel) top4Photos.get(3));
                        galleryViewHolder.fourthPhoto.bind(new PhotoClickAdapterListener(topPhotosClickListener), photo);

                    }
                    // The row click listener is set only when top4Photos is non-null; otherwise
                    // the row keeps whatever listener it had.
                    galleryViewHolder.photoRow.setOnClickListener(new CallbackClickListener(topPhotosClickListener));

                }
                return ;
            }
            case officialPhoto: {
                GalleryPhotoViewHolder itemVh = (GalleryPhotoViewHolder)holder;
                itemVh.photoView.setImageSize(photoSize, photoSize);
                // Official pictures are converted to the user-photo model before binding, as in
                // the top row.
                DCUserPhotoModel node = new DCUserPhotoModel((DCRestaurantPictureModel)items.get(position));
                GalleryPhotoListener galleryPhotoListener = new GalleryPhotoListener(new UserPhotoRelay(this));
                itemVh.photoView.bind(galleryPhotoListener, node);
                return ;
            }
            case userPhoto: {
                GalleryPhotoViewHolder itemVh = (GalleryPhotoViewHolder)holder;
                itemVh.photoView.setImageSize(photoSize, photoSize);
                // A position past the end of items binds a null node.
                DCUserPhotoModel node = items.size() > position ? (DCUserPhotoModel)items.get(position) : null;
                GalleryPhotoListener galleryPhotoListener = new GalleryPhotoListener(new UserPhotoForwarder2(this));
                itemVh.photoView.bind(galleryPhotoListener, node);
                return ;
            }
            // The callback runs on binding, not on a tap, so it fires each time this cell is
            // bound, such as when it scrolls into view.
            case loadMore: {
                if(listener != null) {
                    listener.onLoadMoreClicked();
                }
                return ;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // This counts the top row (or, out of placeholder mode, each top picture) when top4Photos
        // is set, the photo rows, and one load-more row only when showLoadMore is true.
        int itemCount = 0;
        if (top4Photos != null) {
            // Example: with placeholderMode false, 2 top pictures, 5 user photos and showLoadMore
            // true, the count is 2 + 5 + 1 = 8.
            itemCount += placeholderMode ? 1 : top4Photos.size();
        }
        if (userPhotos != null) {
            itemCount += userPhotos.size();
        }
        // The null check runs before unboxing, so a null showLoadMore counts as false.
        if ((showLoadMore != null) && showLoadMore) {
            itemCount++;
        }
        return itemCount;
    }


    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The cast throws ClassCastException for any layout manager that is not a
        // DCGridLayoutManager; a null manager passes the cast and is skipped.
        GridLayoutManager layoutManager = (DCGridLayoutManager)recyclerView.getLayoutManager();
        if(layoutManager != null) {
            // span size lookup of the grid
            layoutManager.setSpanSizeLookup(new ReviewSpanSizeLookup(this));
        }
    }

    /**
     * Rebuilds items in cell order: top entry or entries, then user photos, then a load-more
     * marker. The existing list is cleared and refilled rather than replaced. Example:
     * placeholderMode true, three user photos and showLoadMore true give ["", p1, p2, p3, true].
     */
    public final void rebuildItems() {
        if(items == null) {
            items = new ArrayList();
        }
        items.clear();
        if (top4Photos != null) {
            if(placeholderMode) {
                // A single empty string represents the whole top row, and getItemViewType maps any
                // String to top4GalleryPhoto.
                items.add("");
            } else {
                // Each picture becomes its own DCRestaurantPictureModel item, so each one binds as
                // an official photo cell.
                items.addAll(top4Photos);
            }
        }
        if ((userPhotos != null)) {
            items.addAll(userPhotos);
        }
        if (showLoadMore != null) {
            // Boolean true reaches the final else in getItemViewType, giving a load-more cell.
            items.add(true);
        }
    }

}
