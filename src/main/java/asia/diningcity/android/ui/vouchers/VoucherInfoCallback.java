/*
 * Stores the voucher info result as the fragment's selectedVoucher and redraws the list, whether
 * or not the voucher list has arrived yet.
 */
package asia.diningcity.android.ui.vouchers;

import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

class VoucherInfoCallback implements VoucherRepository.VoucherInfoCallback{

    public final DCVoucherSelectRedeemFragment fragment;

    public VoucherInfoCallback(DCVoucherSelectRedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(DCVoucherInfoModel infoModel) {
        fragment.selectedVoucher = infoModel;
        DCVoucherSelectRedeemFragment.refreshVouchers(fragment);
    }
}
