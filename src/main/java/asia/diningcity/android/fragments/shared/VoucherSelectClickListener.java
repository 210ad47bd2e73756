/*
 * Closes the voucher panel on the reservation screen: it marks each selected voucher as selected
 * only if its id also appears among the reservation's vouchers, rebinds the vouchers view with all
 * and selected vouchers, restores a pending pager page and switches back to the summary panel.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCVoucherModel;

class VoucherSelectClickListener implements View.OnClickListener {

    public final DCMakeReservationFragment.BookingSummaryView holder;

    public VoucherSelectClickListener(DCMakeReservationFragment.BookingSummaryView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.fragment.selectedVouchers != null && !this.holder.fragment.selectedVouchers.isEmpty() && this.holder.fragment.reservation.getVouchers() != null) {
            for (int index = 0; index < this.holder.fragment.selectedVouchers.size(); ++index) {
                DCVoucherModel selectedVoucher = this.holder.fragment.selectedVouchers.get(index);
                // Each voucher is cleared first and set again on the first id match; for example,
                // selected ids 4 and 9 against reservation vouchers 4 and 7 leave 4 selected and 9
                // not.
                selectedVoucher.setSelected(false);

                for (DCVoucherModel voucher : this.holder.fragment.reservation.getVouchers()) {
                    DCVoucherModel selected = this.holder.fragment.selectedVouchers.get(index);
                    if (selected.getId().equals(voucher.getId())) {
                        this.holder.fragment.selectedVouchers.get(index).setSelected(true);
                        break;
                    }
                }
            }
        }

        this.holder.fragment.vouchersView.bind(this.holder.fragment.allVouchers, this.holder.fragment.selectedVouchers, null, false, true, this.holder.fragment);
        // A value of -1 means no page is pending.
        if (this.holder.fragment.pendingPage != -1) {
            this.holder.fragment.pager.setCurrentItem(this.holder.fragment.pendingPage);
        }

        this.holder.fragment.voucherPanel.setVisibility(View.GONE);
        this.holder.fragment.summaryPanel.setVisibility(View.VISIBLE);
    }
}
