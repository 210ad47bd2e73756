/*
 * Publishes the repository's country code list on CountryPickerViewModel.countryLiveData; the
 * picker factory passes this callback to loadCountryCodes when it builds the view model.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

import java.util.List;

class CountryListCallbackAdapter implements AuthRepository.CountryCodesCallback
{
    private final CountryPickerViewModel viewModel;

    public CountryListCallbackAdapter(CountryPickerViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCountryCodes(List list)
    {
        viewModel.countryLiveData.setValue(list);
    }
}
