/*
 * Opens the gender editing screen from account settings. Clicks are ignored until the view model
 * exists; otherwise the repository is tagged with this screen and the same repository is passed to
 * the new fragment.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

class EditGenderClickListener implements View.OnClickListener { public final DCAccountSettingsFragment fragment; public EditGenderClickListener(DCAccountSettingsFragment fragmentref) { this.fragment = fragmentref; }
    @Override
    public final void onClick(View view) {
        if (fragment.viewModel == null) {
            return;
        }

        fragment.viewModel.repository.fragmentTag = fragment.screenTag;
        DCUpdateGenderFragment genderFragment = new DCUpdateGenderFragment();
        genderFragment.accountRepository = fragment.accountRepository;
        fragment.replaceFragment(genderFragment, null, true);
    }
}
