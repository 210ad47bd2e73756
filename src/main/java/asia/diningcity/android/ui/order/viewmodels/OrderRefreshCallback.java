/*
 * Posts the order refetched after a successful cancel to the list state as an OrderUpdatedState,
 * together with the server message.
 */
package asia.diningcity.android.ui.order.viewmodels;

import asia.diningcity.android.ui.order.repositories.OrderRepository;

class OrderRefreshCallback implements OrderRepository.OrderCallback
{
    public final OrderListViewModel viewModel;
    public OrderRefreshCallback(final OrderListViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void onOrderLoaded(final OrderDetail orderDetail, final String message) {
        viewModel.postOrderUpdate(orderDetail, message);
    }
}
