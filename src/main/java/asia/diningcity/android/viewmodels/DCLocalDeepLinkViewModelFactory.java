/*
 * Factory that lets ViewModelProvider build DCLocalDeepLinkViewModel with a repository argument,
 * which the default factory cannot supply.
 */
package asia.diningcity.android.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class DCLocalDeepLinkViewModelFactory implements ViewModelProvider.Factory {
    DCDeepLinkRepository repository;

    public DCLocalDeepLinkViewModelFactory(DCDeepLinkRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked; every call returns a new DCLocalDeepLinkViewModel sharing
        // this factory's repository.
        return (T)new DCLocalDeepLinkViewModel(repository);
    }
}
