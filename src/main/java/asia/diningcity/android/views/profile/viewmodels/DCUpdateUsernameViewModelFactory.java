/*
 * Supplies DCUpdateUsernameViewModel to ViewModelProvider, passing on the repository held from
 * construction.
 */
package asia.diningcity.android.views.profile.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCUpdateUsernameViewModelFactory implements ViewModelProvider.Factory {

    DCAuthRepository repository;

    public DCUpdateUsernameViewModelFactory(DCAuthRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked; every call returns a new DCUpdateUsernameViewModel
        // cast to T.
        return (T) new DCUpdateUsernameViewModel(repository);
    }
}
