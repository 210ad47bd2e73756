package asia.diningcity.android.ui.auth.viewmodels;

import java.util.List;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class CountryListCallback2 implements AuthRepository.CountryCodesCallback {
    public final AuthViewModel viewModel;

    public CountryListCallback2(AuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Passed on as given. Until this arrives, countryList holds null.
     */
    @Override
    public final void onCountryCodes(List countryCodes) {
        viewModel.countryList.setValue(countryCodes);
    }
}
