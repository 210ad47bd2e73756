/*
 * Click handler that starts a gender save on the gender fragment's view model, and skips the click
 * when that view model is null.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

class UpdateGenderClickListener implements View.OnClickListener {

    public final DCUpdateGenderFragment genderFragment;

    public UpdateGenderClickListener(final DCUpdateGenderFragment genderFragment) {
        this.genderFragment = genderFragment;
    }

    @Override
    public void onClick(final View v) {
        if (this.genderFragment.viewModel == null) {
            return;
        }
        this.genderFragment.viewModel.saveGender();
    }
}
