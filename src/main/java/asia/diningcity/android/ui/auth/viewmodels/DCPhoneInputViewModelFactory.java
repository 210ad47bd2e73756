/*
 * Builds DCPhoneInputViewModel with a shared DCAuthRepository, so the ViewModel can take
 * constructor arguments.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCPhoneInputViewModelFactory implements ViewModelProvider.Factory {

    private DCAuthRepository repository;

    public DCPhoneInputViewModelFactory(DCAuthRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Returns a new DCPhoneInputViewModel whatever modelClass is requested.
        return (T) new DCPhoneInputViewModel(repository);
    }
}
