/*
 * Supplies DCMenusViewModel to ViewModelProvider with a given repository. create ignores
 * modelClass and casts without checking, so every request gets a DCMenusViewModel that shares this
 * one repository.
 */
package asia.diningcity.android.ui.menu.list;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.data.DCMenusRepository;

public class DCMenusViewModelFactory implements ViewModelProvider.Factory {

    private DCMenusRepository repository;

    public DCMenusViewModelFactory(DCMenusRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new DCMenusViewModel(repository);
    }
}
