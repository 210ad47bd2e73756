/*
 * Handles gender spinner selections on the update-gender screen. Each callback advances the
 * fragment's counter. From the second callback on, it shows the chosen label, maps it to "male",
 * "female" or an empty string, and passes that to the view model.
 */
package asia.diningcity.android.ui.profile;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import asia.diningcity.android.R;

class GenderSpinnerListener implements AdapterView.OnItemSelectedListener { public final DCUpdateGenderFragment fragment; public GenderSpinnerListener(DCUpdateGenderFragment fragmentref) { fragment = fragmentref; }
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // If the counter starts at 0, the first callback makes it 1 and returns, and the next
        // makes it 2 and is handled. A spinner reports a selection when it is first laid out.
        fragment.selectedPosition++;
        if (fragment.selectedPosition <= 1) {
            return;
        }

        String optionString = String.valueOf(fragment.genderSpinner.getSelectedItem());
        fragment.genderValue.setText(optionString);
        String interpretedGender;

        // Labels are compared with the localized strings, so the mapping follows the current
        // language, and an unmatched label sends an empty gender.
        if (optionString.equals(fragment.getString(R.string.set_gender_male))) {
            interpretedGender = "male";
        } else if (optionString.equals(fragment.getString(R.string.set_gender_female))) {
            interpretedGender = "female";
        } else {
            interpretedGender = "";
        }

        // The label is already shown at this point; only the setGender call is skipped.
        if (fragment.viewModel == null) {
            return;
        }

        fragment.viewModel.setGender(interpretedGender);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Log.d("TAG", adapterView.toString());
    }
}
