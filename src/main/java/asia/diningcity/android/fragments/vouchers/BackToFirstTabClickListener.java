/*
 * Click handler that moves the buy-voucher fragment's pager back to page 0 and then refreshes the
 * fragment's view.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

/** Returns to the main page */
/* package */ class BackToFirstTabClickListener implements View.OnClickListener {
    /**
     * Holder whose fragment owns the pager and the view refresh.
     */
    public final DCBuyVoucherFragment.TermsView holder;

    public BackToFirstTabClickListener(DCBuyVoucherFragment.TermsView h) { holder = h; }

    @Override
    public final void onClick(View v) {
        this.holder.fragment.viewPager.setCurrentItem(0);
        this.holder.fragment.refreshView();
    }
}
