/*
 * Events that OrdersAdapter's callbacks field receives through the voucher relays, which skip each
 * call when the field is null.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.model.DCVoucherModel;

public interface OrderEventListener {
    void onVoucherCountChanged(int selected);

    void onLinkClicked(String url);

    void onLoadComplete();

    void onVoucherClicked(DCVoucherModel voucher);

    void onOpenVouchers();
}
