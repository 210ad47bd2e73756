/*
 * Click listener that dismisses the dialog it was built with; the buy-voucher terms dialog
 * attaches it to its dismiss label.
 */
package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
