/*
 * Hides the soft keyboard when the code view's root is tapped, using the window token of the
 * layout that VoucherCodeView inflated.
 */
package asia.diningcity.android.ui.vouchers;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideClickListener implements View.OnClickListener {

    public final VoucherCodeView voucherView;

    public KeyboardHideClickListener(final VoucherCodeView voucherView) {
        this.voucherView = voucherView;
    }

    @Override
    public void onClick(View v) {
        if (voucherView.rootView != null) {
            InputMethodManager imm = (InputMethodManager) voucherView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // getSystemService can return null, and then the tap does nothing.
            if (imm != null) {
                imm.hideSoftInputFromWindow(voucherView.rootView.getWindowToken(), 0);
            }
        }
    }
}
