/*
 * Opens a redeem-voucher sheet as a child of the vouchers fragment, with a RefreshCallbackAdapter
 * that wraps this listener set as the sheet's listener.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.ui.vouchers.DCRedeemVoucherSheetFragment;

/** Opens the redeem voucher sheet */
/* package */ class VoucherRedeemClickListener implements View.OnClickListener {
    public final DCVouchersFragment fragment;

    public VoucherRedeemClickListener(DCVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A new sheet instance is created on every click.
        DCRedeemVoucherSheetFragment sheetFragment = new DCRedeemVoucherSheetFragment();
        sheetFragment.listener = new RefreshCallbackAdapter(this);
        sheetFragment.Z(this.fragment.getChildFragmentManager(), null);
    }
}
