/*
 * Closes the given dialog on click and does nothing else; the exit confirmation uses it for its
 * negative button.
 */
package asia.diningcity.android.fragments.base;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
