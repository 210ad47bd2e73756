/*
 * Builds a MenuDetailsViewModel whatever class is requested, seeds its LiveData with null and
 * copies in the repository field.
 */
package asia.diningcity.android.ui.menu.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.data.MenuRepository;

public class MenuDetailsViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Must be assigned before create runs, because the view model keeps this reference for like
     * requests.
     */
    public MenuRepository repository;

    @Override
    public final ViewModel create(Class modelClass) {
        MenuDetailsViewModel viewModel = new MenuDetailsViewModel();
        viewModel.events = new MutableLiveData<>(null);
        viewModel.repository = repository;
        return viewModel;
    }
}
