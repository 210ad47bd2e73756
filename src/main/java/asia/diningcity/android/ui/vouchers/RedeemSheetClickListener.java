/*
 * Click handler for the sheet's close button. A click calls a0 on the owning
 * DCRedeemVoucherSheetFragment.
 */
package asia.diningcity.android.ui.vouchers;

import android.view.View;

class RedeemSheetClickListener implements View.OnClickListener {
    public final DCRedeemVoucherSheetFragment fragment;

    public RedeemSheetClickListener(final DCRedeemVoucherSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.a0();
    }
}
