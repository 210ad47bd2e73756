/*
 * Dialog button listener that dismisses the dialog it was clicked in, whichever button index it
 * receives.
 */
package asia.diningcity.android.fragments.deals;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public DismissDialogListener() {}
}
