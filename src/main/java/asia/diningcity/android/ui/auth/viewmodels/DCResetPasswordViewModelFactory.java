/*
 * Builds DCResetPasswordViewModel with a shared DCAuthRepository, so the ViewModel can take
 * constructor arguments.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCResetPasswordViewModelFactory implements ViewModelProvider.Factory {

    DCAuthRepository repository;

    public DCResetPasswordViewModelFactory(DCAuthRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Returns a new DCResetPasswordViewModel whatever modelClass is requested.
        return (T) new DCResetPasswordViewModel(repository);
    }
}
