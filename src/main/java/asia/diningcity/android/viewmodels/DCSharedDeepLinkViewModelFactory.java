/*
 * Factory that lets ViewModelProvider build DCSharedDeepLinkViewModel with a repository argument,
 * which the default factory cannot supply.
 */
package asia.diningcity.android.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class DCSharedDeepLinkViewModelFactory implements ViewModelProvider.Factory {
    DCDeepLinkRepository repository;

    public DCSharedDeepLinkViewModelFactory(DCDeepLinkRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked; every call returns a new DCSharedDeepLinkViewModel sharing
        // this factory's repository.
        return (T)new DCSharedDeepLinkViewModel(repository);
    }
}
