package asia.diningcity.android.ui.order;

import callbacks.ActionCallback2;

/**
 * Cancel dialog result. Confirm passes the order uuid to loadOrder, and dismissal does
 * nothing.
 */
class OrderCancelConfirmCallback implements ActionCallback2 {

    public final DCOrdersFragment fragment;
    public final String orderId;

    public OrderCancelConfirmCallback(final DCOrdersFragment fragment,
                                      final String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public final void onConfirm() {
        // confirm action
        fragment.viewModel.loadOrder(orderId);
    }

    @Override
    public final void onCancel() {
        // do nothing
    }
}
