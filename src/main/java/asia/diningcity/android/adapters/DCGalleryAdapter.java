/*
 * Feeds a RecyclerView grid with a restaurant gallery built from official photos, user photos and
 * an optional trailing load-more row. The constructor and setItems store the source lists and call
 * makeItems. makeItems flattens them into items, where an empty String marks the top-4 official
 * block and a Boolean marks the load-more row. getItemViewType reads the class of each entry in
 * items to pick a view type, and binding and the span lookup both go through it. Photo taps, the
 * view-all tap and the load-more trigger all go to one DCGalleryAdapterActionListener.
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
import java.util.List;

public class DCGalleryAdapter extends RecyclerView.Adapter {

    //============================================================================================
    // region Internal Variables
    //============================================================================================

    private Context context;
    /**
     * Flattened rows in display order, rebuilt by makeItems. Entries are an empty String,
     * DCRestaurantPictureModel, DCUserPhotoModel or Boolean, and only their class decides the view
     * type.
     */
    private List<Object> items;
    private List<DCRestaurantPictureModel> officialPhotos;
    private List<DCUserPhotoModel> userPhotos;
    /**
     * Set only in the constructor, to true when both lists were given, which collapses the
     * official photos into one top-4 block; setItems leaves it as it was.
     */
    private Boolean isGalleryForAll = true;
    /**
     * Nullable. makeItems adds a load-more entry for any non-null value, while getItemCount counts
     * one only when it is true.
     */
    private Boolean shouldLoadMore = true;
    /**
     * Pixel edge of each square photo cell; every photo holder, including the top-4 block, is
     * sized to it.
     */
    private int sizeForTwoItems = 0;
    private int sizeForOneItem = 0;
    /**
     * Span taken by a single photo cell in the span lookup.
     */
    private final int SIZE_ONE = 1;
    private final int SIZE_TWO = 2;

    /**
     * May be null; every callback checks for null before calling it.
     */
    private DCGalleryAdapterActionListener actionListener;

    // endregion

    //============================================================================================
    // region Constructor
    //============================================================================================

    public DCGalleryAdapter(Context context, List<DCRestaurantPictureModel> officialPhotos, List<DCUserPhotoModel> userPhotos, Boolean shouldLoadMore, DCGalleryAdapterActionListener actionListener) {
        this.context = context;
        this.officialPhotos = officialPhotos;
        this.userPhotos = userPhotos;
        // Passing null for either list shows the official photos one cell each instead of as the
        // top-4 block.
        this.isGalleryForAll = (officialPhotos != null && userPhotos != null);
        this.shouldLoadMore = shouldLoadMore;
        this.actionListener = actionListener;
        int galleryMargin = context.getResources().getDimensionPixelSize(R.dimen.size_32);
        int photoMargin = context.getResources().getDimensionPixelSize(R.dimen.size_16);
        // Worked example: on a 1080 px wide screen with galleryMargin 96 and photoMargin 48,
        // sizeForOneItem is 984 and sizeForTwoItems is (984 - 48) / 2 = 468; integer division
        // drops any odd pixel.
        this.sizeForOneItem = context.getResources().getDisplayMetrics().widthPixels - galleryMargin;
        this.sizeForTwoItems = (this.sizeForOneItem - photoMargin) / 2;
        // Builds items now so view types are known before the first layout pass.
        makeItems();
    }

    // endregion

    //============================================================================================
    // region Override methods
    //============================================================================================

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View rootView;

        // fromId maps unknown ids to loadMore, so the default branch also inflates the load-more
        // layout.
        DCGalleryViewType galleryViewType = DCGalleryViewType.fromId(viewType);

        switch (galleryViewType) {
            case top4GalleryPhoto:
                rootView = LayoutInflater.from(context).inflate(R.layout.view_top4_offical_photos, parent, false);
                viewHolder = new DCGalleryTop4OfficialPhotoViewHolder(rootView);
                break;
            case officialPhoto:
                // Official and user photos share one layout and holder; they differ only in how
                // onBindViewHolder converts the model.
                rootView = LayoutInflater.from(context).inflate(R.layout.item_gallery_photo, parent, false);
                viewHolder = new DCGalleryPhotoViewHolder(rootView);
                break;
            case userPhoto:
                rootView = LayoutInflater.from(context).inflate(R.layout.item_gallery_photo, parent, false);
                viewHolder = new DCGalleryPhotoViewHolder(rootView);
                break;
            case loadMore:
            default:
                rootView = LayoutInflater.from(context).inflate(R.layout.item_load_more, parent, false);
                viewHolder = new DCLoadMoreViewHolder(rootView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the position rather than taken from the holder,
        // so the casts below rely on items being unchanged since the holder was created.
        DCGalleryViewType galleryViewType = DCGalleryViewType.fromId(getItemViewType(position));
        switch (galleryViewType) {
            case top4GalleryPhoto:
                DCGalleryTop4OfficialPhotoViewHolder viewHolder0 = (DCGalleryTop4OfficialPhotoViewHolder) holder;
                // The top-4 cells use the same size as single grid cells, so the block lines up
                // with the photo rows below it.
                viewHolder0.setGalleryPhotoSize(sizeForTwoItems, sizeForTwoItems);
                // The holder receives the whole officialPhotos list, not an entry of items, and
                // shows at most its first four pictures.
                viewHolder0.bindData(officialPhotos, new DCGalleryTop4OfficialPhotoViewHolder.DCGalleryTop4OfficialPhotoViewHolderListener() {
                    @Override
                    public void onViewAllOfficialPhotosClicked() {
                        if (actionListener != null) actionListener.onViewAllOfficialPhotosClicked();
                    }

                    @Override
                    public void onPhotoClicked(DCUserPhotoModel item) {
                        if (actionListener != null) actionListener.onPhotoClicked(item);
                    }
                });
                break;
            case officialPhoto:
                DCGalleryPhotoViewHolder viewHolder = (DCGalleryPhotoViewHolder) holder;
                viewHolder.setGalleryPhotoSize(sizeForTwoItems, sizeForTwoItems);
                // Official pictures are wrapped in a new DCUserPhotoModel so the shared holder and
                // the click callback deal with one model type.
                viewHolder.bindData(new DCUserPhotoModel(((DCRestaurantPictureModel) items.get(position))), new DCGalleryPhotoViewHolder.DCGalleryPhotoViewHolderListener() {
                    @Override
                    public void onPhotoClicked(DCUserPhotoModel item) {
                        if (actionListener != null)
                            actionListener.onPhotoClicked(item);
                    }
                });
                break;
            case userPhoto:
                DCGalleryPhotoViewHolder viewHolder1 = (DCGalleryPhotoViewHolder) holder;
                viewHolder1.setGalleryPhotoSize(sizeForTwoItems, sizeForTwoItems);
                // A position past the end of items binds the holder with null.
                viewHolder1.bindData((items.size() > position ? (DCUserPhotoModel) items.get(position) : null), new DCGalleryPhotoViewHolder.DCGalleryPhotoViewHolderListener() {
                    @Override
                    public void onPhotoClicked(DCUserPhotoModel item) {
                        if (actionListener != null)
                            actionListener.onPhotoClicked(item);
                    }
                });
                break;
            case loadMore:
                // Binding this row is what requests the next page, so it fires each time the row
                // is bound as it scrolls into view; nothing is drawn into the row.
                if (actionListener != null) actionListener.onLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Derived from the source lists, not from items. The official photos count as one row
        // when shown as the top-4 block, else one row each, and a null or false shouldLoadMore
        // adds no row.
        int size = 0;
        if (officialPhotos != null)
            size = (isGalleryForAll == true) ? 1 : officialPhotos.size(); // DCGalleryTop4OfficialPhotoViewHolder
        if (userPhotos != null)
            size += userPhotos.size();
        if (shouldLoadMore != null && shouldLoadMore == true)
            size += 1;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The base result is discarded; the type is derived from items below.
        super.getItemViewType(position);
        if (items != null && items.size() > position) {
            Object item = items.get(position);
            // The empty String added by makeItems is the marker for the top-4 block.
            if (item instanceof String) {
                return DCGalleryViewType.top4GalleryPhoto.id();
            } else if (item instanceof DCRestaurantPictureModel) {
                return DCGalleryViewType.officialPhoto.id();
            } else if (item instanceof DCUserPhotoModel) {
                return DCGalleryViewType.userPhoto.id();
            } else {
                // The Boolean load-more marker and any other class fall through to loadMore.
                return DCGalleryViewType.loadMore.id();
            }
        }
        // Positions past the end of items, which getItemCount can report, are also treated as
        // load-more rows.
        return DCGalleryViewType.loadMore.id();
    }

    // the top-4 block and the load-more row take the full width, photos take one column
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The RecyclerView must use a DCGridLayoutManager or this cast throws ClassCastException;
        // a null manager leaves the default span sizes in place.
        DCGridLayoutManager layoutManager = (DCGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) layoutManager.setSpanSizeLookup(getSpanSizeLookup());
    }

    // endregion

    //============================================================================================
    // region Public methods
    //============================================================================================

    public void setItems(List<DCRestaurantPictureModel> officialPhotos, List<DCUserPhotoModel> userPhotos, Boolean shouldLoadMore) {
        // Rebuilding items sends no change notification, so the caller must refresh the adapter
        // after this call for the grid to show the new rows.
        this.officialPhotos = officialPhotos;
        this.userPhotos = userPhotos;
        this.shouldLoadMore = shouldLoadMore;
        makeItems();
    }

    // endregion

    //============================================================================================
    // region Private methods
    //============================================================================================

    private void makeItems() {
        // One list is reused across rebuilds; clearing it first stops rows from an earlier call
        // being kept.
        if (items == null) items = new ArrayList<>();
        items.clear();
        if (officialPhotos != null) {
            if (isGalleryForAll == true) {
                // Stands for the whole official list, which onBindViewHolder reads straight from
                // officialPhotos.
                items.add(""); //DCGalleryTop4OfficialPhotoViewHolder
            } else {
                items.addAll(officialPhotos);
            }
        }
        if (userPhotos != null) {
            items.addAll(userPhotos);
        }
        if (shouldLoadMore != null) {
            // Rows are added in the order official block or pictures, then user photos, then this
            // marker, so a load-more entry is always last.
            items.add(true); //loadMore
        }
    }

    private GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Goes through getItemViewType so span sizes follow the same class test as
                // binding.
                DCGalleryViewType viewType = DCGalleryViewType.fromId(getItemViewType(position));
                switch (viewType) {
                    case top4GalleryPhoto:
                        // Full width for the top-4 block, and below for the load-more row.
                        return 2;
                    case officialPhoto:
                        return SIZE_ONE;
                    case userPhoto:
                        return SIZE_ONE;
                    case loadMore:
                        return 2;
                    default:
                        return 0;
                }
            }
        };
    }

    // endregion

    //============================================================================================
    // region Enum class
    //============================================================================================

    private enum DCGalleryViewType {
        /**
         * These ids are the int view types given to RecyclerView; they must stay distinct for
         * fromId to map them back.
         */
        top4GalleryPhoto(1), officialPhoto(2), userPhoto(3), loadMore(4);

        int mValue;

        DCGalleryViewType(int i) {
            this.mValue = i;
        }

        public int id() {
            return mValue;
        }

        /**
         * Linear scan over the four constants; an unmatched id returns loadMore rather than null,
         * so callers need no null check.
         */
        public static DCGalleryViewType fromId(int i) {
            for (DCGalleryViewType viewType : DCGalleryViewType.values()) {
                if (viewType.id() == i) {
                    return viewType;
                }
            }
            return loadMore;
        }
    }

    // endregion

    //============================================================================================
    // region Interface class
    //============================================================================================

    public interface DCGalleryAdapterActionListener {
        /**
         * Called when the view-all area of the top-4 block is tapped.
         */
        void onViewAllOfficialPhotosClicked();

        /**
         * Official photos arrive already wrapped as DCUserPhotoModel, so one handler covers both
         * kinds.
         */
        void onPhotoClicked(DCUserPhotoModel item);

        /**
         * Called on every bind of the load-more row, so it can run more than once for the same
         * page.
         */
        void onLoadMore();
    }

    // endregion
}
