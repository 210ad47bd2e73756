/*
 * Dismisses the given dialog on every click, without running any callback first.
 */
package asia.diningcity.android.fragments;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DialogDismissClickListener(final Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        this.dialog.dismiss();
    }
}
