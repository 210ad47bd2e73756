/*
 * Closes the given dialog when the view it is attached to is clicked.
 */
package asia.diningcity.android.fragments.shared;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
    }
}
