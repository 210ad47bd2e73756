package asia.diningcity.android.fragments;

import android.app.Dialog;
import android.view.View;

import callbacks.ActionCallback2;

/**
 * Runs the optional onConfirm and then always dismisses; a null callback only closes the dialog.
 */
class DialogPositiveClickListener implements View.OnClickListener
{
    public final ActionCallback2 callback;
    public final Dialog dialog;

    public DialogPositiveClickListener(final ActionCallback2 callback, final Dialog dialog)
    {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view)
    {
        final ActionCallback2 callback = this.callback;

        if (callback != null)
        {
            callback.onConfirm();
        }

        this.dialog.dismiss();
    }
}
