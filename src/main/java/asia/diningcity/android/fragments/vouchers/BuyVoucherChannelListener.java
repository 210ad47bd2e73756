/*
 * Handles a tap on a payment channel. It maps the channel's keyword to a payment type stored on
 * the buy-voucher fragment, returns the pager to page 0, refreshes the view and updates the detail
 * view's terms checkbox.
 */
package asia.diningcity.android.fragments.vouchers;

import asia.diningcity.android.adapters.PaymentChannelAdapter;
import asia.diningcity.android.model.DCPaymentChannelModel;

import asia.diningcity.android.global.DCPaymentChannelType;

/** Payment channel tap: sets the payment method and returns to the main page */
/* package */ class BuyVoucherChannelListener implements PaymentChannelAdapter.ChannelClickListener {
    public final DCBuyVoucherFragment.PaymentMethodsView holder;

    public BuyVoucherChannelListener(DCBuyVoucherFragment.PaymentMethodsView h) { holder = h; }

    @Override
    public final void onChannelClick(DCPaymentChannelModel channel) {
        // A null channel or a null keyword is ignored, so the current payment type and page stay
        // as they are.
        if (channel == null || channel.getKeyword() == null) {
            return;
        }
        this.holder.fragment.paymentType = DCPaymentChannelType.fromId(channel.getKeyword());
        this.holder.fragment.viewPager.setCurrentItem(0);

        this.holder.fragment.refreshView();
        this.holder.fragment.detailView.updateTermsCheckbox();
    }
}
