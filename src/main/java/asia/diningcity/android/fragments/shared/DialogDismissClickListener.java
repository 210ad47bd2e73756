/*
 * Click listener that only dismisses the dialog it was built with, for any dialog button that
 * should just close it.
 */
package asia.diningcity.android.fragments.shared;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DialogDismissClickListener(final Dialog mDialog)
    {
        dialog = mDialog;
    }

    @Override
    public final void onClick(final View view)
    {
        dialog.dismiss();
    }
}
