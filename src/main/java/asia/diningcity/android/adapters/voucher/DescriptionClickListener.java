/*
 * Click handler that sends a voucher detail's description text to the voucher action callbacks.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.VoucherActionCallbacks;

import android.view.View;

import asia.diningcity.android.model.DCVoucherDetailModel;

class DescriptionClickListener implements View.OnClickListener {
    public final VoucherActionCallbacks callback;
    public final DCVoucherDetailModel detail;

    public DescriptionClickListener(VoucherActionCallbacks callback, DCVoucherDetailModel detail) {
        this.callback = callback;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        // The description is read when tapped, so it reflects the detail object at that moment;
        // with no callback nothing happens.
        if (callback != null) {
            callback.onDescriptionClick(detail.getDesc());
        }
    }
}
