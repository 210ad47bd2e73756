/*
 * Submits the code from the keyboard's editor action by clicking the submit button, so submission
 * follows the same path as a tap.
 */
package asia.diningcity.android.ui.vouchers;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

class VoucherEditorActionListener implements TextView.OnEditorActionListener{

    public final VoucherCodeView voucherView;

    public VoucherEditorActionListener(final VoucherCodeView codeView) {
        this.voucherView = codeView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.d(voucherView.tag, "voucherCodeEditText.setOnEditorActionListener");
        // Editor actions from the soft keyboard may carry no KeyEvent. They submit like Enter.
        if (event == null) {
            return voucherView.submitButton.performClick();
        }

        // A hardware Enter submits only on key release. Returning false for any other event lets
        // the EditText handle it.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
            return voucherView.submitButton.performClick();
        }

        return false;
    }
}
