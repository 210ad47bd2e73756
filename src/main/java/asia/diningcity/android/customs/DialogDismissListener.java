/*
 * Click handler that closes the dialog it was built with; it is used as the OK button action of a
 * message dialog.
 */
package asia.diningcity.android.customs;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
    }
}
