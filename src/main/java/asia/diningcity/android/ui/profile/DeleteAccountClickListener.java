/*
 * Opens the delete-account screen from account settings. Clicks are ignored until the settings
 * view model exists. Otherwise the settings screen tag is written to the shared repository, and a
 * new DCDeleteAccountFragment receives the same repository and replaces the current fragment.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

class DeleteAccountClickListener implements View.OnClickListener { public final DCAccountSettingsFragment fragment; public DeleteAccountClickListener(DCAccountSettingsFragment fragmentref) { fragment = fragmentref; }
    @Override
    public final void onClick(View view) {
        if (fragment.viewModel == null) {
            return;
        }

        fragment.viewModel.repository.fragmentTag = fragment.screenTag;
        DCDeleteAccountFragment deleteFragment = new DCDeleteAccountFragment();
        deleteFragment.accountRepository = fragment.accountRepository;
        fragment.replaceFragment(deleteFragment, null, true);
    }
}
