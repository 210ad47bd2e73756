/*
 * Callback handed to DCVouchersView on each refresh. An entered code is redeemed through the
 * fragment's repository with a VoucherRedeemCallback. Applied vouchers are forwarded to the
 * fragment's selectListener before the screen is popped.
 */
package asia.diningcity.android.ui.vouchers;

import callbacks.VoucherActionCallback;

import asia.diningcity.android.fragments.DCBaseFragment;

import java.util.ArrayList;

class VoucherSelectListener implements VoucherActionCallback {
    public final DCVoucherSelectRedeemFragment fragment;

    public VoucherSelectListener(final DCVoucherSelectRedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onCodeEntered(String voucherId) {
        fragment.voucherRepository.redeemVoucher(voucherId, new VoucherRedeemCallback(this));
    }

    @Override
    public void onVouchersApplied(ArrayList menu) {
        if (fragment.selectListener != null) {
            fragment.selectListener.onVouchersApplied(menu);
        }

        // The pop happens even when no selectListener is set.
        DCBaseFragment.popFragment();
    }
}
