/*
 * Handles key events on the code field. Enter on release submits through the submit button. Any
 * other key event dims and disables the button while the field is empty, and restores it once the
 * field holds text.
 */
package asia.diningcity.android.ui.vouchers;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class VoucherKeyListener implements View.OnKeyListener {

    public final VoucherCodeView voucherView;

    public VoucherKeyListener(final VoucherCodeView codeView) {
        this.voucherView = codeView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
            return voucherView.submitButton.performClick();
        }

        Log.d(voucherView.tag, "voucherCodeEditText.setOnKeyListener");
        if (voucherView.codeEditText.getText() == null || voucherView.codeEditText.getText().toString().isEmpty()) {
            voucherView.submitButton.setAlpha(0.5f);
            voucherView.submitButton.setEnabled(false);
        } else {
            voucherView.submitButton.setAlpha(1.0f);
            voucherView.submitButton.setEnabled(true);
        }

        // Returning false leaves the key to the EditText, so typing still reaches the field.
        return false;
    }
}
