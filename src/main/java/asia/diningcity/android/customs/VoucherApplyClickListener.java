/*
 * Confirm handler for the voucher view, with two modes chosen by its applied flag. In code mode it
 * hides the message and sends the trimmed typed code. Otherwise it gathers the selected vouchers
 * from the shared list and reports them.
 */
package asia.diningcity.android.customs;

import android.view.View;

import asia.diningcity.android.model.DCVoucherModel;
import callbacks.VoucherActionCallback;

import java.util.ArrayList;
import java.util.List;

class VoucherApplyClickListener implements View.OnClickListener {
    public final DCVouchersView voucherView;
    public final VoucherActionCallback callback;
    public final List vouchers;

    public VoucherApplyClickListener(DCVouchersView view, VoucherActionCallback callback, List vouchers) {
        this.voucherView = view;
        this.callback = callback;
        this.vouchers = vouchers;
    }

    @Override
    public final void onClick(final View view) {
        if (voucherView.applied) {
            if (voucherView.codeInput.getText() != null) {
                voucherView.messageText.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onCodeEntered(voucherView.codeInput
                            .getText().toString().trim());
                }
            }
        } else {
            // The list is built even when nothing is selected, so the callback gets an empty list
            // rather than null when the vouchers are null, empty or unselected.
            ArrayList<DCVoucherModel> selectedVouchers = new ArrayList<>();
            if (vouchers != null && !vouchers.isEmpty()) {
                for (Object obj : vouchers) {
                    // The raw list must hold only DCVoucherModel items, because this cast throws
                    // on anything else.
                    DCVoucherModel voucher = (DCVoucherModel) obj;
                    if (voucher.isSelected()) {
                        selectedVouchers.add(voucher);
                    }
                }
            }

            if (callback != null) {
                callback.onVouchersApplied(selectedVouchers);
            }
        }
    }
}
