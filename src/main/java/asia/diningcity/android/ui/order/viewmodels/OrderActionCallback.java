/*
 * Handles the answer to a cancel request made from the order list. A success fetches the same
 * order again by orderUuid and hands it to OrderRefreshCallback; a failure posts an update with no
 * order and the server's message.
 */
package asia.diningcity.android.ui.order.viewmodels;

import asia.diningcity.android.ui.order.repositories.OrderRepository;

class OrderActionCallback implements OrderRepository.CancelCallback {
    public final OrderListViewModel viewModel;
    public final String orderUuid;

    public OrderActionCallback(final OrderListViewModel viewModel, final String orderUuid) {
        this.viewModel = viewModel;
        this.orderUuid = orderUuid;
    }

    @Override
    public final void onCancelled(final String message, final Boolean success) {
        if (success) {
            viewModel.repository.getOrder(orderUuid, new OrderRefreshCallback(viewModel));
        } else {
            viewModel.postOrderUpdate(null, message);
        }
    }
}
