/*
 * Lets a ViewModelProvider build a DCResetPasswordViewModel with the repository passed to this
 * factory.
 */
package asia.diningcity.android.views.auth.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCResetPasswordViewModelFactory implements ViewModelProvider.Factory {

    DCAuthRepository repository;

    public DCResetPasswordViewModelFactory(DCAuthRepository repository) {
        super();
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored: every call returns a new DCResetPasswordViewModel, cast unchecked
        // to T.
        return (T) new DCResetPasswordViewModel(this.repository);
    }
}
