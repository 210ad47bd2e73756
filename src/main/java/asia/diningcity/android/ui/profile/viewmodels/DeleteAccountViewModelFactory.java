/*
 * Builds a DeleteAccountViewModel for any requested class; repository must be set first, because
 * construction starts the summary request.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class DeleteAccountViewModelFactory implements ViewModelProvider.Factory {

    public SignUpRepository repository;

    @Override
    public final ViewModel create(final Class modelClass) {
        return new DeleteAccountViewModel(repository);
    }
}
