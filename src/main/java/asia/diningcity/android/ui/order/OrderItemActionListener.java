/*
 * Five actions a user can take on an order row (select, info, cancel, receipt and refund), each
 * given the OrderDetail of the row acted on.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.ui.order.viewmodels.OrderDetail;

public interface OrderItemActionListener {

    void onItemSelected(final OrderDetail order);

    void onItemInfo(final OrderDetail order);

    void onItemCancel(final OrderDetail order);

    void onItemReceipt(final OrderDetail order);

    void onItemRefund(final OrderDetail order);
}
