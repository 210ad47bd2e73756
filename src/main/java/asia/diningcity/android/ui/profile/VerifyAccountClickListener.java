/*
 * Opens the account verification screen from account settings. Clicks are ignored until the view
 * model exists. Otherwise the settings screen tag is written to the shared repository, and the
 * same repository is handed to the new DCVerifyAccountFragment.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import asia.diningcity.android.ui.auth.DCVerifyAccountFragment;

class VerifyAccountClickListener implements View.OnClickListener { public final DCAccountSettingsFragment fragment; public VerifyAccountClickListener(DCAccountSettingsFragment fragmentref) { this.fragment = fragmentref; }
    @Override
    public final void onClick(View viewClicked) {
        if (fragment.viewModel == null) {
            return;
        }

        fragment.viewModel.repository.fragmentTag = fragment.screenTag;
        DCVerifyAccountFragment verifyFragment = new DCVerifyAccountFragment();
        verifyFragment.accountRepository = fragment.accountRepository;
        fragment.replaceFragment(verifyFragment, null, true);
    }
}
