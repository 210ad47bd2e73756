/*
 * Lists vouchers for selection, with an optional load-more footer after them. Positions 0 to
 * size-1 are vouchers. When shouldLoadMore is true, one extra last position is the footer, and
 * binding it asks the load-more listener for more data. shouldShowDeal is passed to each voucher
 * holder's constructor.
 */
package asia.diningcity.android.adapters.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.callbacks.DCVouchersActionListener;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.ArrayList;
import java.util.List;

public class DCSelectVoucherAdapter extends RecyclerView.Adapter {
    Context context;
    List<DCVoucherModel> vouchers = new ArrayList<>();
    Boolean shouldLoadMore = true;
    DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    DCVouchersActionListener actionListener;
    Boolean shouldShowDeal = true;

    final int VIEW_ITEM = 1;
    final int VIEW_LOAD_MORE = 2;

    LayoutInflater inflater;

    public DCSelectVoucherAdapter(Context context, List<DCVoucherModel> vouchers, Boolean shouldLoadMore, Boolean shouldShowDeal, DCVouchersActionListener actionListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        // Only stores the list and flag, so it can run before the listeners and inflater are
        // assigned.
        setItems(vouchers, shouldLoadMore);
        this.actionListener = actionListener;
        this.loadMoreListener = loadMoreListener;
        this.shouldShowDeal = shouldShowDeal;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any other view type gets a voucher holder.
        if (viewType == VIEW_LOAD_MORE)
            return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, viewGroup, false));

        return new DCVoucherViewHolder(inflater.inflate(R.layout.item_voucher, viewGroup, false), context, shouldShowDeal);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onLoadMore fires every time the footer row is bound, for example each time it scrolls
        // into view. A null listener simply skips the request.
        if (getItemViewType(position) == VIEW_LOAD_MORE) {
            if (loadMoreListener != null)
                loadMoreListener.onLoadMore();
            return;
        }

        ((DCVoucherViewHolder) holder).bindData(vouchers.get(position), actionListener);
    }

    @Override
    public int getItemCount() {
        // Example: 10 vouchers with shouldLoadMore true gives 11 rows, and position 10 is the
        // footer.
        return vouchers.size() + (shouldLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of the voucher list is treated as the footer.
        if (vouchers.size() <= position)
            return VIEW_LOAD_MORE;

        return VIEW_ITEM;
    }

    /**
     * Replaces the references only and sends no change notification, unlike
     * DCDealVouchersAdapter.setItems.
     */
    public void setItems(List<DCVoucherModel> vouchers, Boolean shouldLoadMore) {
        this.vouchers = vouchers;
        this.shouldLoadMore = shouldLoadMore;
    }
}
