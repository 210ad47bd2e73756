package asia.diningcity.android.fragments.home;

import android.app.Dialog;
import android.view.View;

/**
 * Simple dialog dismiss listener.
 * Dismisses the hosting dialog when clicked.
 */
class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog given at construction, whichever view was clicked.
        dialog.dismiss();
    }
}
