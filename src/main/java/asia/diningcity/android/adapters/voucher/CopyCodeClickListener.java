/*
 * Copies a voucher's code to the system clipboard when the bound view is tapped, then tells the
 * redemption listener so the screen can react to the copy.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.RedemptionListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import asia.diningcity.android.model.DCVoucherModel;

class CopyCodeClickListener implements View.OnClickListener {
    public final Context context;
    public final DCVoucherModel voucher;
    public final RedemptionListener callback;

    public CopyCodeClickListener(Context context, DCVoucherModel voucher, RedemptionListener callback) {
        this.context = context;
        this.voucher = voucher;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; then nothing is copied and onCodeCopied is not called,
        // so the listener only hears of copies that actually reached the clipboard.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("copy code", voucher.getCode());
            clipboard.setPrimaryClip(clip);
            callback.onCodeCopied();
        }
    }
}
