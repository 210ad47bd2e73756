/*
 * Builds DCAccountSettingsViewModel instances for ViewModelProvider, handing each one the
 * repository given to this factory.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCAccountSettingsViewModelFactory implements ViewModelProvider.Factory {

    DCAuthRepository repository;

    public DCAccountSettingsViewModelFactory(DCAuthRepository repository) {
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is ignored, so asking for any other type fails with a
        // ClassCastException where the caller uses the result.
        return (T) new DCAccountSettingsViewModel(repository);
    }
}
