/*
 * Lays out a user's collections as cards. Position 0 is a fixed "create" card, positions 1 to n
 * hold the collections, and an optional footer comes last. getItemViewType maps each position to
 * one of these three kinds, and onBindViewHolder fills the view for that kind. The create card and
 * the collection cards share one layout and differ only in which child views are visible. Binding
 * the footer asks the load-more listener for the next page, and setItems then supplies the longer
 * list and whether more remain.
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
import asia.diningcity.android.callbacks.DCMyCollectionsActionListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DCMyCollectionCardAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DCCollectionModel> collections;

    private Boolean shouldLoadMore;

    private DCMyCollectionsActionListener listener;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    /**
     * View type ids returned by getItemViewType and switched on in onBindViewHolder. Only
     * itemLoadMore gets its own layout.
     */
    private final static int itemAddCollection = 1;
    private final static int itemCollection = 2;
    private final static int itemLoadMore = 3;

    public DCMyCollectionCardAdapter(Context context, List<DCCollectionModel> collections, Boolean shouldLoadMore, DCMyCollectionsActionListener listener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        this.collections = collections;
        this.shouldLoadMore = shouldLoadMore;
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == itemLoadMore) {
            return new DCLoadMoreViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_my_collection_load_more, parent, false));
        }

        // Both the create card and the collection cards inflate this layout, so a recycled holder
        // can move between the two roles.
        return new DCMyCollectionCardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_my_collection_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        switch (type) {

            // Because holders are recycled between roles, this branch and the collection branch
            // must each set the visibility of every toggled view.
            case itemAddCollection: {

                final DCMyCollectionCardViewHolder viewHolder = (DCMyCollectionCardViewHolder) holder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called without a null check, so it must be non-null
                        // whenever the create card can be tapped.
                        listener.onMyCollectionsAddButtonClicked();
                    }
                });
                viewHolder.collectionNameTextView.setText(R.string.profile_create);
                viewHolder.totalRestaurantsTextView.setVisibility(View.INVISIBLE);
                viewHolder.addCollectionImageView.setVisibility(View.VISIBLE);
                viewHolder.collectionImageView.setVisibility(View.INVISIBLE);
                break;
            }

            case itemCollection: {

                final DCMyCollectionCardViewHolder viewHolder = (DCMyCollectionCardViewHolder) holder;
                // Collection rows start at position 1 because position 0 is the create card.
                // Position 1 maps to index 0.
                final DCCollectionModel collection = this.collections.get(position - 1);

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMyCollectionsItemClicked(collection);
                    }
                });

                if (collection.getName() != null) {
                    viewHolder.collectionNameTextView.setText(collection.getName());
                } else {
                    viewHolder.collectionNameTextView.setText("");
                }
                viewHolder.totalRestaurantsTextView.setVisibility(View.VISIBLE);
                if (collection.getItemsCount() != null) {

                    Integer count = collection.getItemsCount();
                    // A count of 0 or 1 takes the singular restaurant string, and anything larger
                    // takes the plural one. For example, 3 gives "3 " plus the plural text, and
                    // the whole line is then lowercased.
                    String restaurantString = String.format("%d %s", count, count <= 1 ? context.getString(R.string.restaurant) : context.getString(R.string.events_restaurants));
                    restaurantString = restaurantString.toLowerCase();
                    viewHolder.totalRestaurantsTextView.setText(restaurantString);
                } else {
                    // A missing count is shown as zero with the singular word.
                    viewHolder.totalRestaurantsTextView.setText(String.format("0 %s", context.getString(R.string.restaurant).toLowerCase()));
                }
                viewHolder.addCollectionImageView.setVisibility(View.INVISIBLE);
                viewHolder.collectionImageView.setVisibility(View.VISIBLE);
                // Without a banner URL, the default collection image is shown.
                if (collection.getBannerUrl() != null) {

                    // The banner is requested at the pixel sizes of size_100 by size_75, and the
                    // default collection image is shown while it loads.
                    int pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_100);
                    int pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_75);
                    String url = DCUtils.getResizedImageUrl(collection.getBannerUrl(), pxWidth, pxHeight, 100);
                    Picasso.get().load(url).placeholder(R.drawable.ic_default_collection)
                            .resize(pxWidth, pxHeight)
                            .centerCrop()
                            .into(viewHolder.collectionImageView);
                } else {
                    // Cancelling first stops an earlier row's pending banner from landing on this
                    // recycled view.
                    Picasso.get().cancelRequest(viewHolder.collectionImageView);
                    viewHolder.collectionImageView.setImageResource(R.drawable.ic_default_collection);
                }
                break;
            }

            case itemLoadMore: {
                // Binding the footer is what triggers paging. It fires each time the footer is
                // bound, so it can fire again if the footer is rebound before new items arrive.
                this.loadMoreListener.onLoadMore();

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is one create card, plus the collections, plus a footer when shouldLoadMore is
        // true. For example, 5 collections give 7 rows with the footer and 6 without. A null list
        // counts as empty, but shouldLoadMore is unboxed and must be non-null.
        return (this.shouldLoadMore ? 1 : 0) + (this.collections == null ? 0 : this.collections.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // With 5 collections, position 0 is the create card, positions 1 to 5 are collections and
        // position 6 is the footer. When shouldLoadMore is false, the count stops at 6, so
        // position 6 is never requested.
        if (position == 0) {
            return itemAddCollection;
        } else if (position == (this.collections == null ? 0 : this.collections.size()) + 1) {
            return itemLoadMore;
        }

        return itemCollection;
    }

    /**
     * Replaces the list and the footer flag without notifying the adapter, so the caller must
     * trigger the redraw.
     */
    public void setItems(List<DCCollectionModel> collections, Boolean shouldLoadMore) {
        this.collections = collections;
        this.shouldLoadMore = shouldLoadMore;
    }

    private class DCMyCollectionCardViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout addCollectionLayout;
        private ImageView addCollectionImageView;
        private ImageView collectionImageView;
        private CFTextView collectionNameTextView;
        private CFTextView totalRestaurantsTextView;

        public DCMyCollectionCardViewHolder(View itemView) {
            super(itemView);

            addCollectionLayout = (RelativeLayout) itemView.findViewById(R.id.addCollectionLayout);
            addCollectionImageView = (ImageView) itemView.findViewById(R.id.addCollectionImageView);
            collectionImageView = (ImageView) itemView.findViewById(R.id.collectionImageView);
            collectionNameTextView = (CFTextView) itemView.findViewById(R.id.collectionNameTextView);
            totalRestaurantsTextView = (CFTextView) itemView.findViewById(R.id.totalRestaurantsTextView);
        }
    }
}
