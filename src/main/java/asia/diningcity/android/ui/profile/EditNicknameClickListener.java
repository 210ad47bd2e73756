/*
 * Opens the nickname editing screen from account settings. Clicks are ignored until the view model
 * exists; otherwise the repository is tagged with this screen and the same repository goes to the
 * new fragment.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

class EditNicknameClickListener implements View.OnClickListener { public final DCAccountSettingsFragment fragment; public EditNicknameClickListener(DCAccountSettingsFragment fragmentref) { fragment = fragmentref; }
    @Override
    public final void onClick(View view) {
        if (fragment.viewModel == null) {
            return;
        }

        fragment.viewModel.repository.fragmentTag = fragment.screenTag;
        DCUpdateNicknameFragment nicknameFragment = new DCUpdateNicknameFragment();
        nicknameFragment.accountRepository = fragment.accountRepository;
        fragment.replaceFragment(nicknameFragment, null, true);
    }
}
