/*
 * Handles the back tap on the redeem confirmation screen. On the terms or QR code page it returns
 * to the main page; on any other page it leaves the screen.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.R;

class TermsBackClickListener implements View.OnClickListener {
    public final DCConfirmRedeemFragment.VoucherDetailView holder;

    public TermsBackClickListener(final DCConfirmRedeemFragment.VoucherDetailView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        if(this.holder.fragment.currentPage == DCConfirmRedeemFragment.Page.termsOfCondition || this.holder.fragment.currentPage == DCConfirmRedeemFragment.Page.qrCode) {
            // The page state, pager position 0 and title are reset together so they stay
            // consistent.
            this.holder.fragment.currentPage = DCConfirmRedeemFragment.Page.main;
            this.holder.fragment.viewPager.setCurrentItem(0);
            this.holder.fragment.titleText.setText(R.string.confirm_redeem);
        } else if(this.holder.fragment.getParentFragmentManager() != null){
            this.holder.fragment.getParentFragmentManager().popBackStack();
        }
    }
}
