/*
 * Closes the fragment's dialog and, when a code timer exists, cancels it so no further countdown
 * ticks run.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    public final DCVerifyAccountFragment fragment;

    public DismissDialogClickListener(DCVerifyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dialog.dismiss();
        if (fragment.codeTimer != null) {
            fragment.codeTimer.purge();
            fragment.codeTimer.cancel();
        }
    }
}
