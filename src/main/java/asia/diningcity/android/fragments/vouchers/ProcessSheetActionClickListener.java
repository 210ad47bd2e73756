/*
 * Click listener that asks the buy-voucher fragment's process-sheet listener to dismiss the sheet;
 * when no listener is set, the click does nothing.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

/** Dismisses the process sheet */
/* package */ class ProcessSheetActionClickListener implements View.OnClickListener {
    public final DCBuyVoucherFragment.DetailView holder;

    public ProcessSheetActionClickListener(DCBuyVoucherFragment.DetailView h) { holder = h; }

    @Override
    public final void onClick(View v) {
        if (this.holder.fragment.processSheetListener != null) {
            this.holder.fragment.processSheetListener.dismissSheet();
        }
    }
}
