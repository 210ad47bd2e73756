/*
 * Opens the change-password activity for a signed-in member. With no member it stores the activity
 * class as the pending target in AppState and navigates home.
 */
package asia.diningcity.android.fragments.me;

import android.content.Intent;
import android.view.View;

import app.enums.AppState;
import asia.diningcity.android.activities.ChangePasswordActivity;

class ChangePasswordClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public ChangePasswordClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMeFragment f = this.fragment;
        if (f.currentMember == null) {
            // The activity class goes in the second slot, where screen listeners such as account
            // settings pass a fragment class in the third.
            AppState.setCurrentFragmentState(f, ChangePasswordActivity.class, null, null);
            f.navigateHome();
            return;
        }
        AppState.setCurrentFragmentState(null, null, null, null);
        f.startActivity(new Intent(f.getActivity(), ChangePasswordActivity.class));
    }
}
