/*
 * Turns DealActionListener events into OrderEventListener calls on the owning OrdersAdapter's
 * callbacks, which are read at event time so a listener set later still receives them. A voucher
 * code click goes to onLinkClicked with the url, a phone copy to onLoadComplete, and a voucher
 * click to onVoucherClicked. An address copy goes to onOpenVouchers, and a restaurant click to
 * onVoucherCountChanged with its count. Reservation actions, link clicks and deal clicks do
 * nothing, and each forward is skipped when callbacks is null.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.model.DCVoucherModel;

import callbacks.DealActionListener;

final class VoucherEventRelay implements DealActionListener {

    public final OrdersAdapter owner;

    public VoucherEventRelay(OrdersAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onVoucherCodeClicked(String url) {
        OrderEventListener callbacks = this.owner.callbacks;

        if (callbacks != null) {
            callbacks.onLinkClicked(url);
        }
    }

    @Override
    public void onPhoneCopied() {
        OrderEventListener callbacks = this.owner.callbacks;

        if (callbacks != null) {
            callbacks.onLoadComplete();
        }
    }

    @Override
    public void onReservationActionClick() {
    }

    @Override
    public void onLinkClick(String key, String value) {
    }

    @Override
    public void onVoucherClicked(DCVoucherModel voucher) {
        OrderEventListener callbacks = this.owner.callbacks;

        if (callbacks != null) {
            callbacks.onVoucherClicked(voucher);
        }
    }

    @Override
    public void onDealClicked(int count) {
    }

    @Override
    public void onAddressCopied() {
        OrderEventListener callbacks = this.owner.callbacks;

        if (callbacks != null) {
            callbacks.onOpenVouchers();
        }
    }

    @Override
    public void onRestaurantClicked(int count) {
        OrderEventListener callbacks = this.owner.callbacks;

        if (callbacks != null) {
            callbacks.onVoucherCountChanged(count);
        }
    }
}
