/*
 * Feeds a RecyclerView with order cards, optionally followed by one trailing load-more row.
 * setItems flattens the orders into a single mixed list and appends a Boolean marker when paging
 * is on, and getItemViewType tells the two row kinds apart by checking whether an entry is an
 * order model. Order rows are handed to the card view together with the shared action listener.
 * Binding the load-more row is what asks the paging listener for the next page.
 */
package asia.diningcity.android.ui.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.ui.order.viewmodels.DCOrderDetailModel;

import java.util.ArrayList;
import java.util.List;

public class DCOrderItemAdapter extends RecyclerView.Adapter {

    final int VIEW_ITEM = 1;
    final int VIEW_LOAD_MORE = 2;
    /**
     * Mixed list: order models first, then at most one Boolean true marker for the load-more row;
     * getItemCount counts both.
     */
    List<Object> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private DCOrderCardViewActionListener listener;

    @Nullable
    private DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener = null;
    /**
     * Set by every setItems call, including the one in the constructor, so it is assigned before
     * any bind; it gates the onLoadMore request.
     */
    private Boolean shouldLoadMore;

    public DCOrderItemAdapter(Context context,
                              List<DCOrderDetailModel> orders,
                              Boolean useLoadMore,
                              DCOrderCardViewActionListener listener,
                              @Nullable DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        super();
        this.context = context;
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
        inflater = LayoutInflater.from(context);
        // useLoadMore is unboxed to a primitive here, so it must not be null.
        setItems(orders, useLoadMore);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any type other than VIEW_ITEM gets the load-more layout.
        if (viewType != VIEW_ITEM) {
            View view = inflater.inflate(R.layout.item_load_more, parent, false);
            viewHolder = new DCLoadMoreViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_order_card, parent, false);
            viewHolder = new DCOrderItemViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_ITEM: {
                DCOrderItemViewHolder viewHolder = (DCOrderItemViewHolder) holder;
                DCOrderDetailModel orderDetailModel = (DCOrderDetailModel) this.items.get(position);
                viewHolder.bindData(orderDetailModel, listener);
                break;
            }
            case VIEW_LOAD_MORE: {
                // Paging is requested when the load-more row is bound, that is when it comes into
                // view; with no loadMoreListener the row still shows but nothing is requested.
                if (shouldLoadMore && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only order models become cards; the Boolean marker, or any other entry, is treated as
        // the load-more row.
        if (items.get(position) instanceof DCOrderDetailModel) {
            return VIEW_ITEM;
        }
        return VIEW_LOAD_MORE;
    }

    /**
     * Replaces the contents in place and sends no change notification, so the caller has to
     * refresh the list. Example: three orders with shouldLoadMore true give four entries, and
     * position 3 is the load-more row; a null or empty list with paging on gives just the
     * load-more row.
     */
    public void setItems(List<DCOrderDetailModel> items, boolean shouldLoadMore) {
        this.shouldLoadMore = shouldLoadMore;
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        if (shouldLoadMore) {
            this.items.add(true);
        }
    }

    /**
     * Relies on the model's equals and returns -1 when the order is not in the list.
     */
    public int getItemPosition(DCOrderDetailModel orderDetailModel) {
        return this.items.indexOf(orderDetailModel);
    }

    private static class DCOrderItemViewHolder extends RecyclerView.ViewHolder {

        private final DCOrderCardView orderCardView;

        public DCOrderItemViewHolder(View itemView) {
            super(itemView);
            orderCardView = (DCOrderCardView) itemView.findViewById(R.id.orderCardView);
        }

        public void bindData(DCOrderDetailModel orderDetailModel, DCOrderCardViewActionListener listener) {
            // A null model leaves the card showing whatever it was last bound to.
            if (orderDetailModel == null) {
                return;
            }
            orderCardView.bindData(orderDetailModel, listener);
        }
    }

}
