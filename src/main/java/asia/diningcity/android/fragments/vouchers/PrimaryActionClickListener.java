/*
 * Handles the buy-voucher fragment's main button. It does nothing until a payment status exists, a
 * payment type other than none is chosen and the terms are accepted. After that it picks the next
 * step from the status ordinal.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.global.DCPaymentChannelType;

/** Primary action: runs the step for the current status once a payment method is chosen and terms are accepted */
/* package */ class PrimaryActionClickListener implements View.OnClickListener {
    public final DCBuyVoucherFragment.DetailView holder;

    public PrimaryActionClickListener(DCBuyVoucherFragment.DetailView h) { holder = h; }

    @Override
    public final void onClick(View v) {
        if (this.holder.fragment.paymentStatus == null
            || this.holder.fragment.paymentType == DCPaymentChannelType.none
            || !this.holder.fragment.termsAccepted) {
            return;
        }

        // Ordinal 0 starts checkout. Ordinal 1 finishes the process sheet. Ordinal 2 pays the
        // existing reservation, or checks out again when there is none. Any other ordinal does
        // nothing, and reordering the status enum changes this mapping.
        switch (this.holder.fragment.paymentStatus.ordinal()) {
            case 0:
                this.holder.fragment.checkout();
                break;

            case 1:
                if (this.holder.fragment.processSheetListener != null) {
                    this.holder.fragment.processSheetListener.finishSheet();
                }
                break;

            case 2:
                if (this.holder.fragment.reservation == null) {
                    this.holder.fragment.checkout();
                } else {
                    this.holder.fragment.pay();
                }
                break;
        }
    }
}
