/*
 * Handles one page of orders. It clears loading, decides whether more pages exist, appends the
 * page to the view model's list and posts an OrderReadyState.
 */
package asia.diningcity.android.ui.order.viewmodels;

import asia.diningcity.android.ui.order.repositories.OrderRepository;

import java.util.ArrayList;
import java.util.List;

class OrderListCallback implements OrderRepository.OrdersCallback
{
    public final OrderListViewModel viewModel;

    public OrderListCallback(final OrderListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onOrdersLoaded(final List orders) {
        viewModel.hasMore = false;
        viewModel.loading = false;

        if (orders != null) {
            // A full page means more may follow: with pageSize 10, ten orders give true and seven
            // give false.
            viewModel.hasMore = orders.size() == viewModel.pageSize;
        }

        Boolean hasMore = viewModel.hasMore;
        // The posted state holds this same list object, so it has every page loaded since reset;
        // count is only this page's size.
        ArrayList<OrderDetail> list = viewModel.orders;
        if (orders != null && !orders.isEmpty()) {
            list.addAll(orders);
        }
        OrderReadyState readyState = new OrderReadyState();
        readyState.orders = list;
        readyState.count = orders == null || orders.isEmpty() ? 0 : orders.size();
        readyState.hasMore = hasMore;
        viewModel.listState.postValue(readyState);
    }
}
