/*
 * Turns a tap on the back control of ChangePasswordActivity into a call to its onBackPressed, so
 * the tap acts like the system back action.
 */
package asia.diningcity.android.activities;

import android.view.View;

class ChangePasswordBackClickListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordBackClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
