/*
 * Dialog button listener that dismisses the dialog. Every action value, whether 0, 1 or any other,
 * takes the same dismiss path, so the action code has no effect on behaviour.
 */
package asia.diningcity.android.fragments.events;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    
    public final int action;
    
    public DismissDialogListener(int action) {
        this.action = action;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                dialog.dismiss();
            }
            break;
            case 1: {
                dialog.dismiss();
            }
            break;
            default: {
                dialog.dismiss();
            }
            break;
        }
    }
}
