/*
 * Lists a user's collections as cells using the same scheme as the card adapter: a create cell at
 * position 0, then the collections, then an optional load-more footer. Each collection cell also
 * has a more icon that opens one PopupWindow, which the constructor builds once and all rows
 * share. Every opening points the popup's dismiss and delete handlers at the tapped row. Delete
 * shows a confirm dialog, then calls the API. The listener hears of the deletion only when the
 * response status is true, and the adapter leaves its own list unchanged.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCConfirmDialogListener;
import asia.diningcity.android.callbacks.DCMyCollectionsActionListener;
import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCMyCollectionMorePopupView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DCMyCollectionCellAdapter extends RecyclerView.Adapter {

    /**
     * Log tag for failed delete requests.
     */
    private final static String TAG = DCMyCollectionCellAdapter.class.getSimpleName();

    private Context context;

    private List<DCCollectionModel> collections;

    private Boolean shouldLoadMore;
    private ApiClient apiClient;

    /**
     * There is one popup window and one popup view for the whole list. Whichever row opened them
     * last owns their listeners.
     */
    private PopupWindow popupWindow;
    private DCMyCollectionMorePopupView popupView;


    private DCMyCollectionsActionListener listener;
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;

    private final static int itemAddCollection = 1;
    private final static int itemCollection = 2;
    private final static int itemLoadMore = 3;

    public DCMyCollectionCellAdapter(Context context, List<DCCollectionModel> collections, Boolean shouldLoadMore, DCMyCollectionsActionListener listener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        this.collections = collections;
        this.shouldLoadMore = shouldLoadMore;
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;

        this.apiClient = ApiClient.getInstance(this.context);
        this.popupView = new DCMyCollectionMorePopupView(context);

        // The popup is sized from the size_120 by size_55 dimensions. Outside touches and a
        // transparent background drawable let a tap outside close it, and making it focusable lets
        // it take input while shown.
        this.popupWindow = new PopupWindow(this.popupView, context.getResources().getDimensionPixelSize(R.dimen.size_120), context.getResources().getDimensionPixelSize(R.dimen.size_55));
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.popupWindow.setFocusable(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == itemLoadMore) {
            return new DCLoadMoreViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_my_collection_load_more, parent, false));
        }

        // The create cell and the collection cells share this layout and differ only in child
        // visibility.
        return new DCMyCollectionCardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_my_collection_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericViewHolder, final int position) {

        int type = getItemViewType(position);
        switch (type) {

            // The create cell shows only the create text and the add card. The collection branch
            // must restore every view hidden here, because holders are recycled between the two
            // roles.
            case itemAddCollection: {

                final DCMyCollectionCardViewHolder viewHolder = (DCMyCollectionCardViewHolder) genericViewHolder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMyCollectionsAddButtonClicked();
                    }
                });
                viewHolder.createTextView.setVisibility(View.VISIBLE);
                viewHolder.collectionNameTextView.setVisibility(View.GONE);
                viewHolder.totalRestaurantsTextView.setVisibility(View.GONE);

                viewHolder.addCollectionCardView.setVisibility(View.VISIBLE);
                viewHolder.collectionImageView.setVisibility(View.INVISIBLE);
                break;
            }

            case itemCollection: {

                final DCMyCollectionCardViewHolder viewHolder = (DCMyCollectionCardViewHolder) genericViewHolder;
                // Subtracting 1 skips the create cell at position 0.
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
                    // Counts of 0 or 1 use the singular word, and larger counts use the plural.
                    // For example, 2 gives "2 " plus the plural text, lowercased as a whole.
                    String restaurantString = String.format("%d %s", count, count <= 1 ? context.getString(R.string.restaurant) : context.getString(R.string.events_restaurants));
                    restaurantString = restaurantString.toLowerCase();
                    viewHolder.totalRestaurantsTextView.setText(restaurantString);
                } else {
                    // A missing count is shown as zero with the singular word.
                    viewHolder.totalRestaurantsTextView.setText(String.format("0 %s", context.getString(R.string.restaurant).toLowerCase()));
                }

                // Resets the visibilities the create branch may have changed on this recycled
                // holder.
                viewHolder.createTextView.setVisibility(View.GONE);
                viewHolder.collectionNameTextView.setVisibility(View.VISIBLE);
                viewHolder.totalRestaurantsTextView.setVisibility(View.VISIBLE);

                viewHolder.addCollectionCardView.setVisibility(View.INVISIBLE);
                viewHolder.collectionImageView.setVisibility(View.VISIBLE);

                if (collection.getBannerUrl() != null) {

                    int pxWidth = context.getResources().getDimensionPixelSize(R.dimen.size_100);
                    int pxHeight = context.getResources().getDimensionPixelSize(R.dimen.size_75);
                    // The banner is requested and cropped at the pixel sizes of size_100 by
                    // size_75, with the default collection image as a placeholder.
                    String url = DCUtils.getResizedImageUrl(collection.getBannerUrl(), pxWidth, pxHeight, 100);
                    Picasso.get().load(url).placeholder(R.drawable.ic_default_collection)
                            .resize(pxWidth, pxHeight)
                            .centerCrop()
                            .into(viewHolder.collectionImageView);
                } else {
                    // Cancelling first keeps an earlier row's pending banner off this recycled
                    // view.
                    Picasso.get().cancelRequest(viewHolder.collectionImageView);
                    viewHolder.collectionImageView.setImageResource(R.drawable.ic_default_collection);
                }

                // The tag on the more icon marks the popup as opened from this row. With a tag, a
                // tap clears it and closes the popup. Without one, a tap stores the bound position
                // and opens the popup. The tag is also cleared whenever the popup is dismissed.
                viewHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (viewHolder.moreImageView.getTag() != null) {
                            viewHolder.moreImageView.setTag(null);
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        } else {
                            viewHolder.moreImageView.setTag(position);
                            // The dismiss listener is replaced on every open. Only the most
                            // recently opened row has its tag cleared when the popup closes.
                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    viewHolder.moreImageView.setTag(null);
                                }
                            });
                            // position equals the list size only for the last collection, for
                            // example position 5 of 5. That row's popup opens shifted left by
                            // size_80 and up by size_50, while the others are shifted only left.
                            if (position == collections.size()) {
                                popupWindow.showAsDropDown(v, -context.getResources().getDimensionPixelSize(R.dimen.size_80), -context.getResources().getDimensionPixelSize(R.dimen.size_50));
                            } else {
                                popupWindow.showAsDropDown(v, -context.getResources().getDimensionPixelSize(R.dimen.size_80), 0);
                            }

                            // The delete handler is replaced on every open, so it always acts on
                            // the collection of the row that opened the popup.
                            popupView.setOnClickListener(new DCMyCollectionMorePopupView.DCMyCollectionMorePopupViewListener() {
                                @Override
                                public void onDeleteButtonClicked() {

                                    // The popup is dismissed before the dialog appears, which also
                                    // clears this row's tag through the dismiss listener.
                                    popupWindow.dismiss();
                                    DCBaseFragment.showConfirmDialog(context,
                                                                     context.getResources().getString(R.string.message_delete_my_collection),
                                                                     null,
                                                                     context.getResources().getString(R.string.button_cancel),
                                                                     context.getResources().getString(R.string.button_confirm),
                                                                     true,
                                                                     new DCConfirmDialogListener() {

                                                                         @Override
                                                                         public void onButton1Clicked() {

                                                                         }

                                                                         @Override
                                                                         public void onButton2Clicked() {

                                                                             // The delete request uses the collection id. Only a
                                                                             // non-null response whose status is true reaches the
                                                                             // listener, which is left to update the list.
                                                                             apiClient.deleteUserCollection(collection.getId(), new DCResponseCallback<DCGeneralResponse>() {
                                                                                 @Override
                                                                                 public void onSuccess(DCGeneralResponse response) {
                                                                                     if (response != null && response.getStatus() != null && response.getStatus()) {
                                                                                         listener.onMyCollectionsDeleteButtonClicked(collection);
                                                                                     }
                                                                                 }

                                                                                 @Override
                                                                                 public void onFailure(String message) {
                                                                                     // Failures are only logged, and the listener is not
                                                                                     // called.
                                                                                     Log.e(TAG, message);
                                                                                 }
                                                                             });
                                                                         }
                                                                     });
                                }
                            });
                        }
                    }
                });

                break;
            }

            case itemLoadMore: {
                // Binding the footer requests the next page, and this fires on every bind of that
                // row.
                this.loadMoreListener.onLoadMore();

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is one create cell, plus the collections, plus an optional footer. For
        // example, 4 collections with shouldLoadMore true give 6 rows. shouldLoadMore is unboxed,
        // so it must be non-null.
        return (this.shouldLoadMore ? 1 : 0) + (this.collections == null ? 0 : this.collections.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        // Position 0 returns before the list is read. Any later position calls size() directly, so
        // the list must be non-null once collection rows exist.
        if (position == 0) {
            return itemAddCollection;
        } else if (position == this.collections.size() + 1) {
            return itemLoadMore;
        }

        return itemCollection;
    }

    /**
     * Swaps the data and the footer flag without notifying the adapter, so the caller must refresh
     * the view.
     */
    public void setItems(List<DCCollectionModel> collections, Boolean shouldLoadMore) {
        this.collections = collections;
        this.shouldLoadMore = shouldLoadMore;
    }

    private class DCMyCollectionCardViewHolder extends RecyclerView.ViewHolder {

        private ImageView moreImageView;
        private RelativeLayout addCollectionLayout;
        private ImageView addCollectionImageView;
        private CardView addCollectionCardView;
        private LinearLayout infoContainerLayout;
        private RoundedImageView collectionImageView;
        private CFTextView createTextView;
        private CFTextView collectionNameTextView;
        private CFTextView totalRestaurantsTextView;

        public DCMyCollectionCardViewHolder(View itemView) {
            super(itemView);

            addCollectionLayout = (RelativeLayout) itemView.findViewById(R.id.addCollectionLayout);
            addCollectionImageView = (ImageView) itemView.findViewById(R.id.addCollectionImageView);
            addCollectionCardView = (CardView) itemView.findViewById(R.id.addCollectionCardView);
            infoContainerLayout = (LinearLayout) itemView.findViewById(R.id.infoContainerLayout);
            collectionImageView = (RoundedImageView) itemView.findViewById(R.id.collectionImageView);
            createTextView = (CFTextView) itemView.findViewById(R.id.createTextView);
            collectionNameTextView = (CFTextView) itemView.findViewById(R.id.collectionNameTextView);
            totalRestaurantsTextView = (CFTextView) itemView.findViewById(R.id.totalRestaurantsTextView);
            moreImageView = (ImageView) itemView.findViewById(R.id.moreImageView);
            // The more icon is tinted once, when the holder is created, and the tint stays through
            // recycling.
            moreImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorGreyBB), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
