package asia.diningcity.android.ui.order;

import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailViewModel;

import callbacks.ActionCallback2;

class PayOrderRetryCallback implements ActionCallback2 {

    public final DCOrderFragment fragment;

    public PayOrderRetryCallback(final DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        // Cancelling is skipped silently without an order number or an order uuid, even though only
        // the order number is sent.
        if (fragment.orderNumber == null
                || fragment.orderViewModel.order == null
                || fragment.orderViewModel.order.getUuid() == null) {
            return;
        }

        final OrderDetailViewModel viewModel = fragment.orderViewModel;
        final String orderNumber = fragment.orderNumber;
        // Same cancel request as PayOrderCallback, carrying the same order number.
        final OrderDetailCallback callback = new OrderDetailCallback(viewModel, 4, orderNumber);
        viewModel.repository.cancelOrder(orderNumber, callback);
    }

    @Override
    public final void onCancel() {
        // do nothing
    }
}
