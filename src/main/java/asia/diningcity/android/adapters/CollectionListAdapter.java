/*
 * Lays out a recycler list with a create tile at position 0, one tile per collection after it, and
 * an optional load-more footer at the end. getItemCount and getItemViewType share this layout.
 * With four collections and showLoadMore true, the count is six, position 3 shows
 * collections.get(2) and position 5 is the footer. Binding the footer calls
 * footerFragment.onActionClicked, so scrolling it into view asks for the next page. Taps on tiles
 * go to listener objects that hold this adapter and the bound collection.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.ActionView;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.me.DCMyCollectionsFragment;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.AppUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

public class CollectionListAdapter extends RecyclerAdapterBase {

    public static final int DEFAULT_FLAG = 0;

    public DCMyCollectionsFragment footerFragment;
    public DiningCityRestClient service;
    public DCMyCollectionsFragment collectionsFragment;

    /**
     * Raw list of DCCollectionModel entries; entry i is shown at position i + 1 because the create
     * tile takes position 0.
     */
    public ArrayList collections;
    public PopupWindow popup;
    public ActionView popupController;

    public Context context;

    /**
     * Adds the footer row when true. getItemCount unboxes it, so it must be set before the list is
     * measured.
     */
    public Boolean showLoadMore;

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Only the footer type gets its own layout; the create tile and the collection tiles share
        // one holder and are told apart in onBindViewHolder by switching view visibility.
        if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_collection_load_more, parent, false);
            return new ActionViewHolder(view);
        } else {
            CollectionViewHolder container = new CollectionViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.list_item_collection, parent, false));

            RelativeLayout contentView = container.itemView.findViewById(R.id.base_collection_layout);
            ImageView backgroundImage = container.itemView.findViewById(R.id.background_image);

            container.bannerImage = container.itemView.findViewById(R.id.banner_image);
            container.createLabel = container.itemView.findViewById(R.id.create_label);
            container.nameText = container.itemView.findViewById(R.id.name_text);
            container.countText = container.itemView.findViewById(R.id.count_text);
            container.iconImage = container.itemView.findViewById(R.id.icon_image);
            container.cardView = container.itemView.findViewById(R.id.background_card);
            LinearLayout iconContainer = container.itemView.findViewById(R.id.icon_container);

            // The icon is tinted once, when the holder is created, not on each bind.
            container.iconImage.setColorFilter(context.getColor(R.color.black50), PorterDuff.Mode.SRC_ATOP);
            return container;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = this.getItemViewType(position);
        switch (type) {
            case 1:
                CollectionViewHolder containerView = (CollectionViewHolder) holder;
                // The create tile reuses the collection holder, so every view a collection bind
                // makes visible is hidden again here for recycled holders.
                CollectionListCreateClickListener clickListener2 = new CollectionListCreateClickListener(this);
                containerView.itemView.setOnClickListener(clickListener2);

                // Toggle create
                containerView.createLabel.setVisibility(View.VISIBLE);
                containerView.nameText.setVisibility(View.GONE);
                containerView.countText.setVisibility(View.GONE);
                containerView.cardView.setVisibility(View.VISIBLE);
                containerView.bannerImage.setVisibility(View.INVISIBLE);
                containerView.iconImage.setVisibility(View.GONE);
                break;
            case 2:
                CollectionViewHolder viewHolder = (CollectionViewHolder) holder;
                // Shift by one to skip the create tile at position 0.
                int index = position - 1;

                DCCollectionModel col = (DCCollectionModel) this.collections.get(index);
                OpenCollectionClickListener clickListener = new OpenCollectionClickListener(this, col);
                viewHolder.itemView.setOnClickListener(clickListener);

                // A null name clears the text so that a recycled holder does not keep another
                // collection's name.
                if (col.getName() != null) {
                    viewHolder.nameText.setText(col.getName());
                } else {
                    viewHolder.nameText.setText("");
                }

                viewHolder.countText.setVisibility(View.VISIBLE);

                Context context = this.context;
                // With a count of 3 the text is "3" followed by the plural string, lower-cased. A
                // null count falls back to 0 with the singular string.
                if (col.getItemsCount() != null) {
                    Integer count = col.getItemsCount();
                    String plural = "";
                    // Counts up to 1 take txt_place, all others txt_places.
                    if (count <= 1) {
                        plural = context.getString(R.string.txt_place);
                    } else {
                        plural = context.getString(R.string.txt_places);
                    }
                    String text = String.format("%d %s", count, plural).toLowerCase();
                    viewHolder.countText.setText(text);
                } else {
                    String text = "0" + " " + context.getString(R.string.txt_place).toLowerCase();
                    viewHolder.countText.setText(text);
                }

                // Toggle create
                viewHolder.createLabel.setVisibility(View.GONE);
                viewHolder.nameText.setVisibility(View.VISIBLE);
                viewHolder.countText.setVisibility(View.VISIBLE);
                viewHolder.cardView.setVisibility(View.INVISIBLE);
                viewHolder.bannerImage.setVisibility(View.VISIBLE);
                viewHolder.iconImage.setVisibility(View.VISIBLE);

                // The same pixel size goes both to AppUtils.buildResizedImageUrl and to Picasso's
                // resize, center-cropped, with a placeholder while loading.
                if (col.getBannerUrl() != null) {
                    int resWidth = context.getResources().getDimensionPixelSize(R.dimen.collection_icon_width);
                    int resHeight = context.getResources().getDimensionPixelSize(R.dimen.collection_icon_height);
                    RequestCreator request = Picasso.get().load(AppUtils.buildResizedImageUrl(resWidth, resHeight, col.getBannerUrl()));
                    request.placeholder(R.drawable.ic_collection_placeholder);
                    request.resize(resWidth, resHeight);
                    request.centerCrop();
                    request.into(viewHolder.bannerImage, null);
                }

                // The icon gets its own listener carrying the adapter, holder, position and
                // collection, separate from the whole-row listener that opens the collection.
                CollectionItemClickListener listener = new CollectionItemClickListener(this, viewHolder, position, col);
                viewHolder.iconImage.setOnClickListener(listener);
                break;
            case 3:
                // Binding the footer only requests more data; nothing in the footer view is set.
                this.footerFragment.onActionClicked();
                break;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the create tile even when there are no collections.
        if (position == 0) {
            return 1;
        }
        // The position just past the last collection is the footer. With showLoadMore false,
        // getItemCount stops before it, so this position is not asked for.
        if (position == this.collections.size() + 1) {
            return 3;
        }
        return 2;
    }

    @Override
    public final int getItemCount() {
        // One create tile plus the collections plus an optional footer; a null collection list
        // still yields the create tile.
        int moreCount = this.showLoadMore ? 1 : 0;
        int collectionCount = this.collections == null ? 0 : this.collections.size();
        return collectionCount + 1 + moreCount;
    }

    public class CollectionViewHolder extends BaseViewHolder {

        /**
         * Holder views are looked up once in onCreateViewHolder and reused on every bind.
         */
        public RoundedImageView bannerImage;
        public CFTextView createLabel;
        public CFTextView nameText;
        public CFTextView countText;
        public ImageView iconImage;
        public CardView cardView;

        public CollectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
