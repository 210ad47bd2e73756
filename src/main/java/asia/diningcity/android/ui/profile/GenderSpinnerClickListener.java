/*
 * Forwards a click to the update-gender fragment's spinner, and performClick on a spinner opens
 * its selection list.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

class GenderSpinnerClickListener implements View.OnClickListener { public final DCUpdateGenderFragment fragment; public GenderSpinnerClickListener(DCUpdateGenderFragment fragmentref) { fragment = fragmentref; }
    @Override
    public final void onClick(View view) {
        fragment.genderSpinner.performClick();
    }
}
