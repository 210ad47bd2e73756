/*
 * Stores the fetched voucher list on the fragment and redraws it, both for the first load and for
 * the refetch after a successful redemption.
 */
package asia.diningcity.android.ui.vouchers;

import java.util.List;

import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

class VoucherListCallback implements VoucherRepository.VouchersCallback{
    public final DCVoucherSelectRedeemFragment fragment;

    public VoucherListCallback(final DCVoucherSelectRedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List infoModels) {
        fragment.vouchers = infoModels;
        DCVoucherSelectRedeemFragment.refreshVouchers(fragment);
    }
}
