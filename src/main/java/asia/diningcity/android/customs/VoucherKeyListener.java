/*
 * Handles keys in the code input: an Enter release confirms, and any other key event checks the
 * input text again to enable or dim the confirm card.
 */
package asia.diningcity.android.customs;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class VoucherKeyListener implements View.OnKeyListener {
    public final DCVouchersView voucherView;

    public VoucherKeyListener(DCVouchersView view) {
        this.voucherView = view;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            return voucherView.confirmCard.performClick();
        } else {
            Log.d(voucherView.tag, "voucherCodeEditText.setOnKeyListener");
            // Null or empty text disables the card at half opacity, while any text, even only
            // spaces, enables it at full opacity.
            if (voucherView.codeInput.getText() == null ||
                    voucherView.codeInput.getText().toString().isEmpty()) {
                voucherView.confirmCard.setAlpha(0.5F);
                voucherView.confirmCard.setEnabled(false);
            } else {
                voucherView.confirmCard.setAlpha(1.0F);
                voucherView.confirmCard.setEnabled(true);
            }
            // Returning false lets the input still handle the key, so typing goes on normally.
            return false;
        }
    }
}
