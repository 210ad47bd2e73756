/*
 * Opens the email editing screen from account settings, ignoring clicks until the settings view
 * model exists. The settings screen tag is written to the shared repository first, and the same
 * repository is then handed to the new email fragment.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import asia.diningcity.android.ui.auth.DCEditEmailFragment;
import app.enums.AccountSetupStep;

class EditEmailClickListener implements View.OnClickListener { public final DCAccountSettingsFragment fragment; public EditEmailClickListener(DCAccountSettingsFragment fragmentref) { fragment = fragmentref; }
    @Override
    public final void onClick(View view) {
        if (fragment.viewModel == null) {
            return;
        }

        fragment.viewModel.repository.fragmentTag = fragment.screenTag;
        DCEditEmailFragment emailFragment = new DCEditEmailFragment();
        emailFragment.repository = fragment.accountRepository;
        // Tells the email fragment that it was opened in the accountSetting step.
        emailFragment.accountType = AccountSetupStep.accountSetting;
        fragment.replaceFragment(emailFragment, null, true);
    }
}
