/*
 * Submit handler for the update-gender screen. It calls setGender with null and ignores clicks
 * until the view model exists.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

class GenderSubmitClickListener implements View.OnClickListener {
    public final DCUpdateGenderFragment fragment;
    public GenderSubmitClickListener(DCUpdateGenderFragment fragmentref) { fragment = fragmentref; }
    @Override
    public final void onClick(View view) {
        if (fragment.viewModel == null) {
            return;
        }

        fragment.viewModel.setGender(null);
    }
}
