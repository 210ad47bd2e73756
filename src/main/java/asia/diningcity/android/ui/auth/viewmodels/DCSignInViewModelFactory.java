/*
 * Factory through which ViewModelProvider builds sign-in view models that share the auth
 * repository passed in at construction.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCSignInViewModelFactory implements ViewModelProvider.Factory {
    DCAuthRepository repository;

    public DCSignInViewModelFactory(DCAuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Ignores modelClass and returns a new DCSignInViewModel on every call, cast to the requested
     * type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DCSignInViewModel(repository);
    }
}
