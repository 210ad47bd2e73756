/*
 * Opens the first- and last-name screen from account settings. Clicks are ignored until the view
 * model exists; otherwise the repository is tagged with this screen and the same repository goes
 * to DCUpdateUsernameFragment.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

class EditUsernameClickListener implements View.OnClickListener { public final DCAccountSettingsFragment fragment; public EditUsernameClickListener(DCAccountSettingsFragment fragmentref) { fragment = fragmentref; }
    @Override
    public final void onClick(View view) {
        if (fragment.viewModel == null) {
            return;
        }

        fragment.viewModel.repository.fragmentTag = fragment.screenTag;
        DCUpdateUsernameFragment usernameFragment = new DCUpdateUsernameFragment();
        usernameFragment.accountRepository = fragment.accountRepository;
        fragment.replaceFragment(usernameFragment, null, true);
    }
}
