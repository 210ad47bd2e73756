/*
 * Click handler that forwards a tap to the voucher callback's cancel action; with no callback set,
 * the click does nothing.
 */
package asia.diningcity.android.customs;

import android.view.View;

import callbacks.VoucherActionCallback;

class CallbackClickListener2 implements View.OnClickListener {
    public final VoucherActionCallback callback;

    public CallbackClickListener2(VoucherActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        if (callback != null) {
            callback.onCancelClicked();
        }
    }
}
