/*
 * Click handler that reports the tapped deal's id to the voucher action callbacks.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.VoucherActionCallbacks;

import android.view.View;

import asia.diningcity.android.model.DCDealModel;

class DealClickListener implements View.OnClickListener {
    public final VoucherActionCallbacks callback;
    public final DCDealModel deal;

    public DealClickListener(VoucherActionCallbacks callback, DCDealModel deal) {
        this.callback = callback;
        this.deal = deal;
    }

    @Override
    public final void onClick(View v) {
        // Ids of zero or less are not forwarded, and with no callback the tap does nothing.
        if (callback != null && deal.getId() > 0) {
            callback.onDealClick(deal.getId());
        }
    }
}
