/*
 * Builds a CountryPickerViewModel with empty LiveData and a default region of country code "86"
 * with no phone number. It then immediately starts loading country codes, and the list arrives
 * later through CountryListCallbackAdapter.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class CountryPickerViewModelFactory implements ViewModelProvider.Factory
{
    public SignUpRepository repository;

    @Override
    public final <C extends ViewModel> C create(Class<C> kClass)
    {
        CountryPickerViewModel viewModel = new CountryPickerViewModel();
        viewModel.errorLiveData = new MutableLiveData<>(null);
        viewModel.countryLiveData = new MutableLiveData<>(null);
        viewModel.selectedLiveData = new MutableLiveData<>();
        new MutableLiveData<>(null);
        viewModel.region = new PhoneRegion("86", null);
        // The repository field must be assigned before create is called, or this line throws a
        // NullPointerException.
        this.repository.loadCountryCodes(new CountryListCallbackAdapter(viewModel));
        return (C) viewModel;
    }
}
