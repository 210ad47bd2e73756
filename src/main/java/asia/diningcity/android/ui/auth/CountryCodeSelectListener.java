/*
 * Applies a spinner selection of a country code to both the on-screen label and the verification
 * state. The selected position indexes the countryCodes list given at construction, so that list
 * must match the spinner's items in the same order.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;
import android.widget.AdapterView;

import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.ui.auth.viewmodels.VerificationState;
import asia.diningcity.android.ui.auth.viewmodels.VerificationViewModel;

import java.util.List;

class CountryCodeSelectListener implements AdapterView.OnItemSelectedListener {

    public final DCVerifyAccountFragment fragment;
    public final List<DCCountryCodeModel> countryCodes;

    public CountryCodeSelectListener(DCVerifyAccountFragment fragment, List<DCCountryCodeModel> countryCodes) {
        this.fragment = fragment;
        this.countryCodes = countryCodes;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label shows the code with a leading plus, so a code of 44 displays as "+44".
        fragment.countryLabel.setText("+" + countryCodes.get(position).getCountryCode());

        VerificationViewModel viewModel = fragment.viewModel;
        // state is changed in place, then stored as the repository's requestState and
        // handed to stateLiveData.
        VerificationState verificationState = viewModel.state;
        verificationState.countryCode = countryCodes.get(position).getCountryCode();
        viewModel.repository.requestState = verificationState;
        viewModel.stateLiveData.setValue(verificationState);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) { }
}
