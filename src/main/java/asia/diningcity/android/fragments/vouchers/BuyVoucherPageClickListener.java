/*
 * Opens the payment-methods page of the buy-voucher fragment. When that page's view exists, it
 * first gets a new two-column grid of payment channels, and each tap on a channel is handled by a
 * BuyVoucherChannelListener. Then, if the pager exists, the page is made visible and the pager
 * moves to page 1.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import asia.diningcity.android.adapters.PaymentChannelAdapter;

/** Binds the payment channel grid, then shows the payment methods page */
/* package */ class BuyVoucherPageClickListener implements View.OnClickListener {
    public final DCBuyVoucherFragment.DetailView holder;

    public BuyVoucherPageClickListener(DCBuyVoucherFragment.DetailView h) { holder = h; }

    @Override
    public final void onClick(View v) {
        if (this.holder.fragment.paymentMethodsView != null) {
            // A new adapter is built on every click from the fragment's current items, so the grid
            // shows the channel list as it is at click time.
            PaymentChannelAdapter adapter = new PaymentChannelAdapter(
                this.holder.fragment.paymentMethodsView.getContext(),
                this.holder.fragment.paymentMethodsView.fragment.items,
                new BuyVoucherChannelListener(this.holder.fragment.paymentMethodsView)
            );
            // A span count of 2 lays the channels out two per row.
            GridLayoutManager layoutManager = new GridLayoutManager(
                this.holder.fragment.paymentMethodsView.getContext(), 2);

            this.holder.fragment.paymentMethodsView.recyclerView.setAdapter(adapter);
            this.holder.fragment.paymentMethodsView.recyclerView.setLayoutManager(layoutManager);
        }

        DCBuyVoucherFragment fragment = this.holder.fragment;
        if (fragment.viewPager != null) {
            fragment.paymentMethodsView.setVisibility(View.VISIBLE);
            fragment.viewPager.setCurrentItem(1);
        }
    }
}
