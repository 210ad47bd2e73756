/*
 * Lays out one voucher's detail page: a details row, then a redemption section title that carries
 * the count, then the redemption rows, then an optional load-more footer. setItems builds the
 * mixed items list, and getItemViewType tells rows apart by the element's class: DCVoucherModel,
 * Integer, or anything else. The voucher and the action listener are passed to both the details
 * holder and each redemption holder.
 */
package asia.diningcity.android.adapters.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCLoadMoreViewHolder;
import asia.diningcity.android.callbacks.DCVoucherDetailsActionListener;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.ArrayList;
import java.util.List;

public class DCVoucherDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Elements in order: the voucher, then the redemption count as an Integer, then
     * DCRedemptionModel entries.
     */
    List<Object> items = new ArrayList<>();
    DCVoucherModel voucher;
    Integer redemptionCount;
    List<DCRedemptionModel> redemptions;
    Boolean shouldLoadMore;
    DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener;
    DCVoucherDetailsActionListener actionListener;

    final int VIEW_VOUCHER_DETAILS = 1;
    final int VIEW_VOUCHER_REDEMPTION_SECTION_TITLE = 2;
    final int VIEW_VOUCHER_REDEMPTION_ITEM = 3;
    final int VIEW_LOAD_MORE = 4;

    LayoutInflater inflater;
    Context context;

    public DCVoucherDetailsAdapter(Context context, DCVoucherModel voucher, Integer redemptionCount, List<DCRedemptionModel> redemptions, Boolean shouldLoadMore, DCVoucherDetailsActionListener actionListener, DCLoadMoreViewHolder.DCLoadMoreListener loadMoreListener) {
        this.context = context;
        setItems(voucher, redemptionCount, redemptions, shouldLoadMore);
        this.actionListener = actionListener;
        this.loadMoreListener = loadMoreListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEW_VOUCHER_DETAILS:
                return new DCVoucherDetailsViewHolder(inflater.inflate(R.layout.item_voucher_details, viewGroup, false));

            case VIEW_VOUCHER_REDEMPTION_SECTION_TITLE:
                return new DCVoucherRedemptionSectionTitleViewHolder(inflater.inflate(R.layout.item_voucher_redemption_section_title, viewGroup, false));

            case VIEW_VOUCHER_REDEMPTION_ITEM:
                return new DCVoucherRedemptionItemViewHolder(inflater.inflate(R.layout.item_voucher_redemption, viewGroup, false));

            default:
                // Covers VIEW_LOAD_MORE and any unknown type.
                return new DCLoadMoreViewHolder(inflater.inflate(R.layout.item_load_more, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts depend on getItemViewType's class checks matching the element at this
        // position.
        switch (getItemViewType(position)) {
            case VIEW_VOUCHER_DETAILS:
                ((DCVoucherDetailsViewHolder) holder).bindData(context, voucher, actionListener);
                break;

            case VIEW_VOUCHER_REDEMPTION_SECTION_TITLE:
                ((DCVoucherRedemptionSectionTitleViewHolder) holder).bindData((Integer) items.get(position));
                break;

            case VIEW_VOUCHER_REDEMPTION_ITEM:
                ((DCVoucherRedemptionItemViewHolder) holder).bindData((DCRedemptionModel) items.get(position), voucher, actionListener);
                break;

            case VIEW_LOAD_MORE:
                // Fires every time the footer is bound; a null listener skips the request.
                if (loadMoreListener != null)
                    loadMoreListener.onLoadMore();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: a voucher, a count of 3, 2 redemptions and shouldLoadMore true give items
        // [voucher, 3, r1, r2] and 5 rows, with the footer at position 4.
        return items.size() + (shouldLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= items.size())
            return VIEW_LOAD_MORE;

        Object item = items.get(position);

        // Anything that is neither a voucher nor an Integer falls through to the redemption row
        // type and is cast to DCRedemptionModel when bound.
        if (item instanceof DCVoucherModel)
            return VIEW_VOUCHER_DETAILS;
        else if (item instanceof Integer)
            return VIEW_VOUCHER_REDEMPTION_SECTION_TITLE;

        return VIEW_VOUCHER_REDEMPTION_ITEM;
    }

    public void setItems(DCVoucherModel voucher, Integer redemptionCount, List<DCRedemptionModel> redemptions, Boolean shouldLoadMore) {
        // Cleared first so that repeated calls rebuild the list instead of appending to it. No
        // change notification is sent here.
        items.clear();
        this.voucher = voucher;
        this.redemptionCount = redemptionCount;
        this.redemptions = redemptions;
        this.shouldLoadMore = shouldLoadMore;

        // With a null voucher there is no details row, and the count title becomes the first row.
        if (voucher != null)
            items.add(voucher);

        // Redemption rows are added only under a positive count, so a null or 0 count hides the
        // whole section even if the redemptions list has entries.
        if (redemptionCount != null && redemptionCount > 0) {
            items.add(redemptionCount);

            if (redemptions != null)
                items.addAll(redemptions);
        }
    }

}
