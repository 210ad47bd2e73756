/*
 * Builds the shared menu list view model with a null events value and the repository given here.
 * The provider calls create only when the activity has no instance yet, so the repository passed
 * to any later factory is ignored.
 */
package asia.diningcity.android.ui.menu.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.data.MenuRepository;

public class MenuListViewModelFactory implements ViewModelProvider.Factory {

    public final MenuRepository repository;

    public MenuListViewModelFactory(MenuRepository repository) {
        this.repository = repository;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        MenuListViewModel viewModel = new MenuListViewModel();
        viewModel.events = new MutableLiveData(null);
        viewModel.repository = repository;
        return viewModel;
    }
}
