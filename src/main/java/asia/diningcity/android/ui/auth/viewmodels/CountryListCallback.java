/*
 * Forwards the country code list loaded by the repository into the verification view model's
 * countryLiveData, which the verification factory requests when it creates that view model.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

import java.util.List;

class CountryListCallback implements AuthRepository.CountryCodesCallback
{
    private final VerificationViewModel viewModel;

    public CountryListCallback(VerificationViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCountryCodes(List list)
    {
        viewModel.countryLiveData.setValue(list);
    }
}
