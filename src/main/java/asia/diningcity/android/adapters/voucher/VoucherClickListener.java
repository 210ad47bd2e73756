/*
 * Click handler for a whole voucher row that hands the voucher object itself to the voucher action
 * callbacks.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.VoucherActionCallbacks;

import android.view.View;

import asia.diningcity.android.model.DCVoucherModel;

class VoucherClickListener implements View.OnClickListener {
    public final VoucherActionCallbacks callback;
    public final DCVoucherModel voucher;

    public VoucherClickListener(VoucherActionCallbacks callback, DCVoucherModel voucher) {
        this.callback = callback;
        this.voucher = voucher;
    }

    @Override
    public final void onClick(View v) {
        // No id check here: any voucher is forwarded, as long as a callback exists.
        if (callback != null) {
            callback.onVoucherClick(voucher);
        }
    }
}
