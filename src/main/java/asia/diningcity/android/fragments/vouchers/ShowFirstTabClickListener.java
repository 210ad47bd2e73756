/*
 * Click listener on the payment-methods page that moves the buy-voucher pager back to page 0,
 * without refreshing the view or changing the payment type.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

/** Returns to the main page */
/* package */ class ShowFirstTabClickListener implements View.OnClickListener {
    public final DCBuyVoucherFragment.PaymentMethodsView holder;

    public ShowFirstTabClickListener(DCBuyVoucherFragment.PaymentMethodsView h) { holder = h; }

    @Override
    public final void onClick(View v) {
        this.holder.fragment.viewPager.setCurrentItem(0);
    }
}
