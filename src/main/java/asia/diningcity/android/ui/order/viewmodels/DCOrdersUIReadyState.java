/*
 * State for the paged order list: the accumulated orders, how many came with the last page, and
 * whether another page may exist.
 */
package asia.diningcity.android.ui.order.viewmodels;

import android.util.Pair;

import java.util.List;

public class DCOrdersUIReadyState extends DCOrdersUIState {
    private List<DCOrderDetailModel> orders;
    private Integer newItemsCount;
    private Boolean shouldLoadMore;
    private String error;
    private Boolean silent;

    public DCOrdersUIReadyState(List<DCOrderDetailModel> orders, Integer newItemsCount, Boolean shouldLoadMore, String error, Boolean silent) {
        // Stores the given list without copying it; DCOrdersViewModel passes its own live list
        // here.
        this.orders = orders;
        this.newItemsCount = newItemsCount;
        this.shouldLoadMore = shouldLoadMore;
        this.silent = silent;
        this.error = error;
    }
    @Override
    public DCOrdersUIStateType getType() {
        return DCOrdersUIStateType.ready;
    }

    @Override
    public Pair<String, Boolean> getError() {
        return new Pair<>(this.error, this.silent);
    }

    public List<DCOrderDetailModel> getOrders() {
        return orders;
    }

    public Boolean getShouldLoadMore() {
        return shouldLoadMore;
    }

    /**
     * Counts only the orders from the latest page, not the whole list; an empty or failed page
     * gives 0.
     */
    public Integer getNewItemsCount() {
        return newItemsCount;
    }
}
