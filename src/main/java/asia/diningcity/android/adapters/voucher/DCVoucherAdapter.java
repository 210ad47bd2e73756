/*
 * Shows vouchers grouped into available, expired and consumed sections, each headed by a title
 * row, with an optional load-more footer at the end. setItems flattens the three lists into one
 * mixed items list, where a DCVoucherStatusType element stands for a section title and a
 * DCVoucherModel element stands for a voucher. getItemViewType tells them apart by class, and
 * onCreateViewHolder and onBindViewHolder switch on that type. The source lists are also kept as
 * fields.
 */
package asia.diningcity.android.adapters.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.callbacks.DCVouchersActionListener;
import asia.diningcity.android.global.DCVoucherStatusType;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.ArrayList;
import java.util.List;

public class DCVoucherAdapter extends RecyclerView.Adapter {
    /**
     * Holds section markers and vouchers in display order: available, then expired, then consumed.
     */
    List<Object> items = new ArrayList<>();
    List<DCVoucherModel> available;
    List<DCVoucherModel> expired;
    List<DCVoucherModel> consumed;
    Boolean shouldLoadMore;
    DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    DCVouchersActionListener listener;
    LayoutInflater inflater;
    Context context;

    final int VIEW_LOAD_MORE = 1;
    final int VIEW_ITEM = 2;
    final int VIEW_SECTION = 3;

    public DCVoucherAdapter(Context context, List<DCVoucherModel> available, List<DCVoucherModel> expired, List<DCVoucherModel> consumed, Boolean shouldLoadMore, DCVouchersActionListener listener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        setItems(available, expired, consumed, shouldLoadMore);
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_ITEM:
                // Passes true as the third holder argument for every voucher row.
                return new DCVoucherViewHolder(inflater.inflate(R.layout.item_voucher, parent, false), context, true);

            case VIEW_SECTION:
                return new DCVoucherSectionTitleViewHolder(inflater.inflate(R.layout.item_voucher_section_title, parent, false));

            // Covers VIEW_LOAD_MORE and any unknown type.
            default:
                return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below are valid only because getItemViewType derives the type from the
        // element's class at the same position.
        switch (getItemViewType(position)) {
            case VIEW_ITEM:
                ((DCVoucherViewHolder) holder).bindData((DCVoucherModel) items.get(position), listener);
                break;

            case VIEW_SECTION:
                ((DCVoucherSectionTitleViewHolder) holder).bindData(context, (DCVoucherStatusType) items.get(position));
                break;

            // Fires every time the footer is bound; a null listener skips the request.
            case VIEW_LOAD_MORE:
                if (loadMoreListener != null)
                    loadMoreListener.onLoadMore();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 available, 0 expired, 1 consumed and shouldLoadMore true gives items
        // [available, a1, a2, consumed, c1] and 6 rows, with the footer at position 5.
        return items.size() + (shouldLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= items.size())
            return VIEW_LOAD_MORE;

        // Only section markers are DCVoucherStatusType; every other element is treated as a
        // voucher.
        if (items.get(position) instanceof DCVoucherStatusType)
            return VIEW_SECTION;
        else
            return VIEW_ITEM;
    }

    public void setItems(List<DCVoucherModel> available, List<DCVoucherModel> expired, List<DCVoucherModel> consumed, Boolean shouldLoadMore) {
        // Cleared first so that repeated calls rebuild the list instead of appending to it. No
        // change notification is sent here.
        items.clear();
        this.available = available;
        this.expired = expired;
        this.consumed = consumed;
        this.shouldLoadMore = shouldLoadMore;

        // A null or empty list adds no title either, so no empty section headers appear.
        if (available != null && !available.isEmpty()) {
            items.add(DCVoucherStatusType.available);
            items.addAll(available);
        }

        if (expired != null && !expired.isEmpty()) {
            items.add(DCVoucherStatusType.expired);
            items.addAll(expired);
        }

        if (consumed != null && !consumed.isEmpty()) {
            items.add(DCVoucherStatusType.consumed);
            items.addAll(consumed);
        }
    }
}
