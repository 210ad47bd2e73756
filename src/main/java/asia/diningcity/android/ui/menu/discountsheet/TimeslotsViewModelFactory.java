/*
 * Builds the sheet's view model with a null initial state and the repository set on this factory,
 * so repository must be assigned before the provider first calls create.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.data.MenuRepository;

public class TimeslotsViewModelFactory implements ViewModelProvider.Factory {

    public MenuRepository repository;

    @Override
    public final ViewModel create(Class modelClass) {
        TimeslotsViewModel viewModel = new TimeslotsViewModel();
        viewModel.state = new MutableLiveData<>(null);
        viewModel.repository = repository;
        return viewModel;
    }
}
