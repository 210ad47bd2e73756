/*
 * Creates DCUpdateGenderViewModel with the repository given at construction; create ignores
 * modelClass and returns that view model for any requested class.
 */
package asia.diningcity.android.views.profile.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCUpdateGenderViewModelFactory implements ViewModelProvider.Factory {

    DCAuthRepository repository;

    public DCUpdateGenderViewModelFactory(DCAuthRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new DCUpdateGenderViewModel(repository);
    }
}
