/*
 * Click handler that closes the Dialog it was built with; TermsClickListener attaches one to its
 * dialog's OK button.
 */
package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
