/*
 * Click listener that dismisses the dialog it was built with; VoucherListCallbackImpl uses it for
 * the alert's close button.
 */
package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.view.View;

/** Dismisses the dialog */
/* package */ class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
