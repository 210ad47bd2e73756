/*
 * Lets ViewModelProvider build DCMenuDetailsViewModel with a repository argument, which the
 * default no-argument factory cannot supply.
 */
package asia.diningcity.android.ui.menu.details;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.data.DCMenusRepository;

public class DCMenuDetailsViewModelFactory implements ViewModelProvider.Factory {

    private DCMenusRepository repository;

    public DCMenuDetailsViewModelFactory(DCMenusRepository repository) {
        this.repository = repository;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and this view model is always returned; because T is erased, a
        // request for another class fails with a cast error at the caller.
        return (T) new DCMenuDetailsViewModel(this.repository);
    }
}
