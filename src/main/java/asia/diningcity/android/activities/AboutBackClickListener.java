/*
 * Turns a tap on the back control of AboutActivity into a call to its onBackPressed, so the tap
 * acts like the system back action.
 */
package asia.diningcity.android.activities;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
