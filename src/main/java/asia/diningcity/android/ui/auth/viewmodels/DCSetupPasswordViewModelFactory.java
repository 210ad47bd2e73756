/*
 * Lets ViewModelProvider build a DCSetupPasswordViewModel around the given DCAuthRepository;
 * create ignores the requested class and returns that type cast to T.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCSetupPasswordViewModelFactory implements ViewModelProvider.Factory {

    DCAuthRepository repository;

    public DCSetupPasswordViewModelFactory(DCAuthRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new DCSetupPasswordViewModel(this.repository);
    }
}
