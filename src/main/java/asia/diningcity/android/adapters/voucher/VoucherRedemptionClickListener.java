/*
 * Click handler that reports a voucher together with one of its redemptions to the redemption
 * listener.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.RedemptionListener;

import android.view.View;

import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherModel;

class VoucherRedemptionClickListener implements View.OnClickListener {
    public final RedemptionListener callback;
    public final DCVoucherModel voucher;
    public final DCRedemptionModel redemption;

    public VoucherRedemptionClickListener(RedemptionListener callback, DCVoucherModel voucher, DCRedemptionModel redemption) {
        this.callback = callback;
        this.voucher = voucher;
        this.redemption = redemption;
    }

    @Override
    public final void onClick(View v) {
        // Only the callback and voucher are checked; the redemption is passed as is, null
        // included.
        if (callback != null && voucher != null) {
            callback.onRedemptionClick(voucher, redemption);
        }
    }
}
