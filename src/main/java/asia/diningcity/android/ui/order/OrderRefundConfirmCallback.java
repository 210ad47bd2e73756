package asia.diningcity.android.ui.order;

import callbacks.ActionCallback2;

/**
 * Refund dialog result. It makes the same loadOrder call as the cancel dialog.
 */
class OrderRefundConfirmCallback implements ActionCallback2 {

    public final DCOrdersFragment fragment;
    public final String orderId;

    public OrderRefundConfirmCallback(final DCOrdersFragment fragment,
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
