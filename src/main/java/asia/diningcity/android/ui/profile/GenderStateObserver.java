/*
 * Draws the update-gender view model's state on its fragment. A change is ignored unless the
 * state, its status and its account are all present. The status then decides which controls are
 * enabled and whether the submit title or the loading indicator shows. It also decides whether the
 * error label and close button appear, and whether the screen is left.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.profile.viewmodels.GenderState;

class GenderStateObserver implements Observer { public final DCUpdateGenderFragment fragment; public GenderStateObserver(DCUpdateGenderFragment fragmentref) { fragment = fragmentref; }
    @Override
    public final void onChanged(Object item) {
        GenderState state = (GenderState) item;
        if (state == null) {
            return;
        }

        if (state.status == null) {
            return;
        }

        DCUpdateAccountModel account = state.account;
        if (account == null) {
            return;
        }

        switch (state.status) {
            // Initial look: submit enabled at full opacity, no loading indicator, no error or
            // close button, and an empty gender value.
            case start:
                fragment.submitCard.setAlpha(1f);
                fragment.submitCard.setEnabled(true);
                
                fragment.submitTitle.setVisibility(View.VISIBLE);
                fragment.loadingIndicator.setVisibility(View.INVISIBLE);
                fragment.submitLabel.setVisibility(View.GONE);
                fragment.closeButton.setVisibility(View.GONE);
                fragment.genderValue.setText(null);
                break;

            case dataReady:
                // The comparison ignores case, so "Female" selects spinner position 1 and "male"
                // selects 0. Any other value leaves the spinner and label unchanged.
                if (account.getGender() != null && !(account.getGender().isEmpty())) {
                    if ("male".equalsIgnoreCase(account.getGender())) {
                        fragment.genderSpinner.setSelection(0);
                        fragment.genderValue.setText(R.string.set_gender_male);
                    } else if ("female".equalsIgnoreCase(account.getGender())) {
                        fragment.genderSpinner.setSelection(1);
                        fragment.genderValue.setText(R.string.set_gender_female);
                    }
                }
                fragment.submitCard.setAlpha(1f);
                fragment.submitCard.setEnabled(true);

                fragment.submitLabel.setVisibility(View.GONE);
                fragment.closeButton.setVisibility(View.VISIBLE);
                break;

            // While saving, the gender row is disabled and the loading indicator takes the submit
            // title's place.
            case updating:
                fragment.genderRow.setEnabled(false);

                fragment.submitTitle.setVisibility(View.INVISIBLE);
                fragment.loadingIndicator.setVisibility(View.VISIBLE);
                break;

            // An error re-enables the row and brings back the title.
            case error:
                fragment.genderRow.setEnabled(true);
                fragment.submitTitle.setVisibility(View.VISIBLE);
                fragment.loadingIndicator.setVisibility(View.INVISIBLE);

                // The label shows the account's error text, or hides when that text is null or
                // empty.
                if (account.getError() == null || account.getError().isEmpty()) {
                    fragment.submitLabel.setVisibility(View.GONE);
                } else {
                    fragment.submitLabel.setText(account.getError());
                    fragment.submitLabel.setVisibility(View.VISIBLE);
                }
                break;

            // Success re-enables the spinner and restores the title, then pops this screen off the
            // stack.
            case success:
                fragment.genderSpinner.setEnabled(true);
                
                fragment.submitTitle.setVisibility(View.VISIBLE);
                fragment.loadingIndicator.setVisibility(View.INVISIBLE);

                DCBaseFragment.popFragment();
                break;

            default:
                break;
        }
    }
}
