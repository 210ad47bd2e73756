/*
 * Factory through which ViewModelProvider creates a verification view model bound to the auth
 * repository supplied at construction.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCVerifyAccountViewModelFactory implements ViewModelProvider.Factory {
    DCAuthRepository repository;

    public DCVerifyAccountViewModelFactory(DCAuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Ignores modelClass and builds a new DCVerifyAccountViewModel each time, and that constructor
     * may fetch country codes straight away.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DCVerifyAccountViewModel(repository);
    }
}
