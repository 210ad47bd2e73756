package asia.diningcity.android.fragments.vouchers;

import callbacks.ProcessSheetCallback2;

/**
 * Callback of the buy voucher process sheet: closes the sheet and forwards finishing to its callback
 */
/* package */ class ProcessSheetCallbackImpl implements ProcessSheetCallback2 {
    public final DCBuyVoucherProcessSheetFragment sheet;

    public ProcessSheetCallbackImpl(DCBuyVoucherProcessSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void dismissSheet() {
        this.sheet.a0();
    }

    @Override
    public final void finishSheet() {
        this.sheet.a0();

        // finishSheet forwards only when a dialog callback is set; dismissSheet never forwards.
        if (this.sheet.dialogCallback != null) {
            this.sheet.dialogCallback.finishSheet();
        }
    }
}
