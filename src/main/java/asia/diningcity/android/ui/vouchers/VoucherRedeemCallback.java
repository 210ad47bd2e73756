package asia.diningcity.android.ui.vouchers;

import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

class VoucherRedeemCallback implements VoucherRepository.RedeemCallback{

    public final VoucherSelectListener selectListener;

    public VoucherRedeemCallback(final VoucherSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onResult(String message, Boolean success) {
        // success must not be null, since it is unboxed here. On success the list is fetched again
        // for the same restaurant and deal, and errorMessage is left unchanged.
        if (success){
            DCVoucherSelectRedeemFragment fragment = selectListener.fragment;
            fragment.voucherRepository.getVouchers(fragment.pageIndex, fragment.pageSize, new VoucherListCallback(fragment));
        } else  {
            // A failure without a message changes nothing on screen.
            if (message != null && !message.isEmpty()) {
                DCVoucherSelectRedeemFragment fragment = selectListener.fragment;
                fragment.errorMessage = message;
                DCVoucherSelectRedeemFragment.refreshVouchers(fragment);
            }
        }
    }
}
