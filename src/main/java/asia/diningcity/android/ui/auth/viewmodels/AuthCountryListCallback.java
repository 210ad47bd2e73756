/*
 * Copies the country code list delivered by the repository into countryList for observers; the
 * AuthViewModel constructor requests this list.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import java.util.List;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class AuthCountryListCallback implements AuthRepository.CountryCodesCallback {
    public final AuthViewModel viewModel;

    public AuthCountryListCallback(AuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCountryCodes(List countryCodes) {
        viewModel.countryList.setValue(countryCodes);
    }
}
