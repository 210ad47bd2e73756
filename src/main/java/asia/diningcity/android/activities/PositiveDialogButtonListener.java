/*
 * On a click, calls onConfirm on the callback and then dismisses the dialog, so the callback runs
 * while the dialog is still showing.
 */
package asia.diningcity.android.activities;

import android.app.Dialog;
import android.view.View;

import callbacks.ActionCallback2;

class PositiveDialogButtonListener implements View.OnClickListener {
    public final ActionCallback2 callback;
    public final Dialog dialog;

    public PositiveDialogButtonListener(ActionCallback2 callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        callback.onConfirm();
        dialog.dismiss();
    }
}
