/*
 * Asks a signed-in member to confirm logging out; with no member it only navigates home.
 */
package asia.diningcity.android.fragments.me;

import android.app.AlertDialog;
import android.view.View;

import asia.diningcity.android.R;

class LogoutClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public LogoutClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMeFragment f = fragment;
        if (f.currentMember == null) {
            f.navigateHome();
            return;
        }
        // Only the yes button acts, through LogoutConfirmListener. The no button has a null
        // listener, so it just closes the dialog.
        new AlertDialog.Builder(f.getContext())
                .setTitle(null)
                .setMessage(f.getString(R.string.log_out_confirm))
                .setPositiveButton(f.getString(R.string.yes_ok), new LogoutConfirmListener(this))
                .setNegativeButton(f.getString(R.string.no_cancel), null)
                .show();
    }
}
