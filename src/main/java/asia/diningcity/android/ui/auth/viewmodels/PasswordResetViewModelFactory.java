/*
 * Builds a PasswordResetViewModel whose LiveData start empty, with loading false, and whose form
 * is the repository's current uiState, so a form saved by setLoading carries over to a new view
 * model.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class PasswordResetViewModelFactory implements ViewModelProvider.Factory
{
    public SignUpRepository repository;

    @Override
    public final <C extends ViewModel> C create(Class<C> kClass)
    {
        PasswordResetViewModel viewModel = new PasswordResetViewModel();
        viewModel.formLiveData = new MutableLiveData<>(null);
        viewModel.errorLiveData = new MutableLiveData<>(null);
        viewModel.loadingLiveData = new MutableLiveData<>(false);
        viewModel.navigationLiveData = new MutableLiveData<>(null);
        viewModel.repository = this.repository;
        // The repository must be set first; a null uiState leaves form null, which
        // submitPasswordReset treats as nothing to submit.
        viewModel.form = this.repository.getUiState();
        return (C) viewModel;
    }
}
