/*
 * Relays deal actions to the owning OrdersAdapter's OrderEventListener. Voucher code clicks go to
 * onLinkClicked, phone copies to onLoadComplete, voucher clicks to onVoucherClicked, address
 * copies to onOpenVouchers, and restaurant clicks to onVoucherCountChanged with the count.
 * Reservation actions, link clicks and deal clicks are ignored.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.model.DCVoucherModel;

import callbacks.DealActionListener;

final class VoucherEventRelayAlt implements DealActionListener {

    public final OrdersAdapter owner;

    public VoucherEventRelayAlt(OrdersAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onVoucherCodeClicked(String url) {
        // The listener is read from the owner on every event rather than once in the constructor,
        // so changes to callbacks take effect at once, and a null listener makes the event a
        // no-op.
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
