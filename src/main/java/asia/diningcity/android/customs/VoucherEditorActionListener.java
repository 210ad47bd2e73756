/*
 * Lets the keyboard confirm a voucher code by turning IME actions and Enter key releases into a
 * click on the confirm card.
 */
package asia.diningcity.android.customs;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

class VoucherEditorActionListener implements TextView.OnEditorActionListener {
    public final DCVouchersView voucherView;

    public VoucherEditorActionListener(DCVouchersView view) {
        this.voucherView = view;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        Log.d(voucherView.tag, "voucherCodeEditText.setOnEditorActionListener");

        // A null event means an IME action rather than a key. It confirms like Enter.
        if (event == null) {
            // performClick returns true only when a click listener ran, which tells the editor the
            // action was consumed.
            return voucherView.confirmCard.performClick();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                KeyEvent.ACTION_UP) {
            return voucherView.confirmCard.performClick();
        } else {
            // Other keys, including the Enter press-down, fall through to the editor's default
            // handling.
            return false;
        }
    }
}
