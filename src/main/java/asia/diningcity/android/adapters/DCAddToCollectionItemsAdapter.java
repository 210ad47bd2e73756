/*
 * Fills a RecyclerView with collection models shown as small cells, optionally followed by one
 * trailing load-more row. getItemCount adds that row when shouldLoadMore is true, and
 * getItemViewType marks the position equal to the list size as load-more, so that row always comes
 * last. Binding the load-more row calls loadMoreListener.onLoadMore, so the next page is requested
 * when RecyclerView binds that row. Each collection cell shows a name, a pluralised restaurant
 * count and a banner image. A tinted logo placeholder, sized by setPlaceholderImage, stays until
 * the image loads, and tapping a cell hands its model to the listener.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.utilities.ImageLoadCallback;
import asia.diningcity.android.utilities.ResUtil;
import asia.diningcity.android.utilities.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DCAddToCollectionItemsAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int itemCollection = 1;
    private static final int itemLoadMore = 2;

    private Context context;
    private List<DCCollectionModel> collections;
    private DCAddToCollectionItemsListener listener;
    /**
     * Must be non-null by the time getItemCount runs, since it is unboxed there; true adds one
     * extra row after the collections.
     */
    private Boolean shouldLoadMore;
    /**
     * Invoked each time the load-more row is bound, so it can fire again whenever that row is
     * rebound.
     */
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    public DCAddToCollectionItemsAdapter(Context context, List<DCCollectionModel> collections, Boolean shouldLoadMore, DCAddToCollectionItemsListener listener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        this.collections = collections;this.shouldLoadMore = shouldLoadMore;
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than itemCollection gets the load-more layout.
        if (viewType == itemCollection) {
            return new DCAddToCollectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_collection_mini_cell, viewGroup, false));

        } else {
            return new DCLoadMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_collection_load_more, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case itemCollection:
                final DCAddToCollectionViewHolder holder = (DCAddToCollectionViewHolder) _holder;
                // Only positions below collections.size() reach this case, because getItemViewType
                // maps the position equal to the size to load-more.
                final DCCollectionModel collection = collections.get(position);

                if (collection.getName() != null) {
                    holder.collectionNameTextView.setText(collection.getName());
                } else {
                    holder.collectionNameTextView.setText("");
                }

                // A null count is treated as 0, both for choosing the plural form and for the
                // formatted number.
                int itemCount = 0;

                if (collection.getItemsCount() != null) {
                    itemCount = collection.getItemsCount();
                }

                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                holder.collectionCountTextView.setText(ResUtil.plurals(context, R.plurals.restaurant_count, itemCount, itemCount));

                holder.collectionImageView.setVisibility(View.VISIBLE);

                Drawable drawable = ResUtil.drawable(context, R.drawable.icon_dc_logo);
                if (drawable != null) {
                    drawable.mutate().setTint(ResUtil.color(context, R.color.ds_icon_disabled));
                }

                if (collection.getBannerUrl() != null) {
                    int imageWidth = context.getResources().getDimensionPixelSize(R.dimen.size_60);
                    int imageHeight = context.getResources().getDimensionPixelSize(R.dimen.size_60);

                    // The placeholder goes in first so a recycled cell does not keep showing the
                    // previous collection's banner while the new one loads.
                    setPlaceholderImage(holder);

                    // Requests the image scaled to the size_60 dimension in both directions.
                    Utils.loadCoverImage(collection.getBannerUrl(), holder.collectionImageView, imageWidth, imageHeight, new ImageLoadCallback() {
                        @Override
                        public void onSuccess() {
                            // On success the view is stretched to fill its frame, replacing the
                            // centred 24x28 dp placeholder layout.
                            holder.collectionImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load puts back the tinted logo and its small centred
                            // layout.
                            setPlaceholderImage(holder);
                        }
                    });
                } else {
                    setPlaceholderImage(holder);
                }

                // The click listener is set on every bind so it reports the collection now at this
                // position; listener must be non-null or a tap throws.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAddToCollectionClicked(collection);
                    }
                });

                break;
            case itemLoadMore:
                // Binding this row is itself the trigger for the next page request.
                loadMoreListener.onLoadMore();
                break;
        }
    }

    /**
     * Holds the image, name and count views, looked up once when the cell is inflated.
     */
    private class DCAddToCollectionViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView collectionImageView;
        private DsTextView collectionNameTextView;
        private DsTextView collectionCountTextView;

        public DCAddToCollectionViewHolder(@NonNull View itemView) {
            super(itemView);
            collectionImageView = itemView.findViewById(R.id.collectionImageView);
            collectionNameTextView = itemView.findViewById(R.id.collectionNameTextView);
            collectionCountTextView = itemView.findViewById(R.id.collectionCountTextView);
        }
    }

    /**
     * Shows the logo tinted with the disabled icon colour at 24x28 dp, centred in the frame.
     * mutate keeps the tint from reaching other drawables loaded from the same resource. If the
     * resource lookup returns null, the image is cleared but the small layout is still applied.
     */
    private void setPlaceholderImage(DCAddToCollectionViewHolder holder) {
        Drawable drawable = ResUtil.drawable(context, R.drawable.icon_dc_logo);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(ResUtil.color(context, R.color.ds_icon_disabled));
        }

        holder.collectionImageView.setImageDrawable(drawable);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ResUtil.dp2px(context, 24), ResUtil.dp2px(context, 28));
        params.gravity = Gravity.CENTER;
        holder.collectionImageView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // Example: three collections with shouldLoadMore true give 4 rows, with positions 0-2 as
        // collections and 3 as load-more. A null list with shouldLoadMore true gives a single
        // load-more row.
        return (shouldLoadMore ? 1 : 0) + (collections == null ? 0 : collections.size());
    }

    /**
     * Replaces the data without notifying the RecyclerView; the caller has to call a notify method
     * for the change to appear.
     */
    public void setItems(List<DCCollectionModel> collections, Boolean shouldLoadMore) {
        this.collections = collections;
        this.shouldLoadMore = shouldLoadMore;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // A null list counts as size 0, so position 0 becomes the load-more row.
        if (position == (collections == null ? 0 : collections.size())) {
            return itemLoadMore;
        }

        return itemCollection;
    }

    /**
     * Receives the model of the tapped collection cell.
     */
    public interface DCAddToCollectionItemsListener {
        void onAddToCollectionClicked(DCCollectionModel collection);
    }

}
