/*
 * Opens the account settings screen when a member is signed in. Otherwise it stores this fragment
 * and the account settings class as the pending target in AppState and navigates home.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.AppState;
import asia.diningcity.android.ui.profile.DCAccountSettingsFragment;

class AccountSettingsClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public AccountSettingsClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMeFragment f = this.fragment;
        if (f.currentMember == null) {
            // The target goes in the third slot and the second stays null. The change-password
            // listener does the reverse, passing an activity class in the second.
            AppState.setCurrentFragmentState(f, null, DCAccountSettingsFragment.class, null);
            f.navigateHome();
            return;
        }
        AppState.setCurrentFragmentState(null, null, null, null);
        f.replaceFragment(new DCAccountSettingsFragment(), null, true);
    }
}
