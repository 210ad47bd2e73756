/*
 * Opens the voucher selection page from the order detail screen. The fragment's reservation code
 * goes into the page's pageIndex and the reservation id into pageSize, and a VoucherListCallback
 * takes the chosen vouchers back to this fragment's order.
 */
package asia.diningcity.android.ui.order;

import android.view.View;

import asia.diningcity.android.ui.vouchers.DCVoucherSelectRedeemFragment;

final class VoucherSelectClickListener implements View.OnClickListener {

    public final DCOrderFragment fragment;

    public VoucherSelectClickListener(DCOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DCOrderFragment f = this.fragment;
        Integer reservationCode = f.reservationCode;
        Integer reservationId = f.reservationId;

        // The callback holds this listener so it can reach the fragment and its view model once
        // vouchers are applied.
        VoucherListCallback listCallback = new VoucherListCallback(this);
        DCVoucherSelectRedeemFragment selectFragment = new DCVoucherSelectRedeemFragment();

        selectFragment.pageIndex = (reservationCode);
        selectFragment.pageSize = (reservationId);
        selectFragment.selectListener = (listCallback);

        f.replaceFragment(selectFragment, null, Boolean.TRUE);
    }
}
