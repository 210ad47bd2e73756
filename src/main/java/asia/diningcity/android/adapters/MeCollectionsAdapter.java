/*
 * Fills a RecyclerView on the Me screen with a create-collection cell, one cell per collection and
 * a footer row. Position 0 is always the create cell, positions 1 to n hold the collections, and
 * position n+1 is the footer. The footer is inflated from its own layout, and both other kinds
 * share the collection layout, whose subviews are looked up once at creation so that binding only
 * fills them in. The public fields must be set before the list is shown.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.me.DCMeFragment;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.utilities.AppUtils;

import java.util.ArrayList;

public class MeCollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Raw list of DCCollectionModel objects that is cast on bind. getItemCount treats null as
     * empty, but getItemViewType needs it non-null for every position past 0.
     */
    public ArrayList collections;
    public DCMeFragment meFragment;
    /**
     * Receives onActionClicked each time the footer row is bound.
     */
    public DCMeFragment footerFragment;
    /**
     * This is unboxed in getItemCount, so it must be non-null before the adapter is asked for its
     * size.
     */
    public Boolean showCreateButton;

    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        public ImageView emptyIcon;
        public ImageView bannerImage;
        public CFTextView nameText;
        public CFTextView countText;

        public CollectionViewHolder(View v) {
            super(v);
        }}

    @Override
    public int getItemCount() {
        // The count is one create slot when showCreateButton is true, one footer slot, and the
        // collections. With the flag true and 3 collections the count is 5: create at 0,
        // collections at 1 to 3, footer at 4.
        return (this.showCreateButton ? 1 : 0) + 1 + ((this.collections == null) ? 0 : this.collections.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        // The footer sits right after the last collection, so with 3 collections position 4 is
        // type 3.
        if (position == this.collections.size() + 1) {
            return 3;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;

        if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_dummy_30, parent, false);
            ActionViewHolder viewHolder = new ActionViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_me_collection, parent, false);
            CollectionViewHolder viewHolder = new CollectionViewHolder(view);

            RelativeLayout wrapper = view.findViewById(R.id.meTransactionWrapper);
            viewHolder.emptyIcon = view.findViewById(R.id.collectionEmptyIcon);
            viewHolder.bannerImage = view.findViewById(R.id.collectionImage);
            viewHolder.nameText = view.findViewById(R.id.collectionName);
            viewHolder.countText = view.findViewById(R.id.collectionCountText);

            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        int type = this.getItemViewType(position);
        if (type == 2) {
            CollectionViewHolder holder = (CollectionViewHolder)rawHolder;
            // normal data binding
            DCCollectionModel model = (DCCollectionModel)this.collections.get(position - 1);

            // Click
            MeCollectionClickListener listener = new MeCollectionClickListener(this, model);
            // A new listener is set on each bind, so a recycled row's click leads to the
            // collection it currently shows.
            holder.itemView.setOnClickListener(listener);

            // Name
            if (model.getName() != null) {
                holder.nameText.setText(model.getName());
            } else {
                holder.nameText.setText("");
            }

            // Count
            holder.countText.setVisibility(View.VISIBLE);
            if (model.getItemsCount() != null) {
                // A count of 1 or less uses the singular string and a larger count uses the
                // plural. The whole text is lowercased, so 3 gives "3 " followed by the lowercased
                // plural. A missing count is shown as 0 with the singular word.
                holder.countText.setText(String.format("%d %s", model.getItemsCount(),
                        (model.getItemsCount() <= 1) ? this.context.getString(R.string.generic_restaurant)
                        : this.context.getString(R.string.generic_restaurants)).toLowerCase());
            } else {
                holder.countText.setText("0 " + this.context.getString(R.string.generic_restaurant).toLowerCase());
            }

            // Image
            holder.emptyIcon.setVisibility(View.INVISIBLE);
            holder.bannerImage.setVisibility(View.VISIBLE);
            if (model.getBannerUrl() != null) {
                int w = this.context.getResources().getDimensionPixelSize(R.dimen.collection_cell_image_width);
                int h = this.context.getResources().getDimensionPixelSize(R.dimen.collection_cell_image_height);

                // The image is requested at the cell's pixel size, then resized and center-cropped
                // to fill exactly w by h. The placeholder shows until the image loads.
                com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.get().load(AppUtils.buildResizedImageUrl(w, h, model.getBannerUrl()));
                creator.placeholder(R.drawable.dc_second_placeholder);
                creator.resize(w, h);
                creator.centerCrop();
                creator.into(holder.bannerImage, null);
            }
        } else if (type == 3) {
            // The footer binds no views; binding it triggers the footer fragment's action right
            // away instead of waiting for a tap.
            this.footerFragment.onActionClicked();
        } else {
            // create collection cell
            CollectionViewHolder holder = (CollectionViewHolder)rawHolder;

            // click
            CreateCollectionClickListener listener = new CreateCollectionClickListener(this);
            holder.itemView.setOnClickListener(listener);

            // create label
            holder.nameText.setText(R.string.meListCreate);

            // count
            holder.countText.setVisibility(View.INVISIBLE);

            // Show empty icon, hide image
            holder.emptyIcon.setVisibility(View.VISIBLE);
            // The create cell reuses the collection layout, hiding the count and banner and
            // showing the empty icon in their place.
            holder.bannerImage.setVisibility(View.INVISIBLE);
        }
    }
}
