/*
 * Builds a VerificationViewModel over the repository's request state, clearing any old error and
 * pending messages before the screen uses it. It loads country codes when a phone number may be
 * needed.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.enums.AuthMethod;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class VerificationViewModelFactory implements ViewModelProvider.Factory
{
    public final SignUpRepository repository;

    public VerificationViewModelFactory(SignUpRepository repository)
    {
        this.repository = repository;
    }

    @Override
    public final <C extends ViewModel> C create(Class<C> kClass)
    {
        VerificationViewModel viewModel = new VerificationViewModel();
        viewModel.stateLiveData = new MutableLiveData<>(null);
        viewModel.countryLiveData = new MutableLiveData<>(null);
        // Created with no value, unlike the others, so observers are not called until an error is
        // set.
        viewModel.errorLiveData = new MutableLiveData<>();
        viewModel.codeSentLiveData = new MutableLiveData<>(null);
        viewModel.navigationLiveData = new MutableLiveData<>(null);
        viewModel.acceptedLiveData = new MutableLiveData<>(false);
        viewModel.repository = this.repository;
        viewModel.state = this.repository.getRequestState();
        viewModel.state.errorMessage = null;
        viewModel.state.pendingMessage = null;
        // Country codes are skipped only for a forgot-password reset by email, which requests its
        // code by reset token rather than phone.
        if (viewModel.state.method != AuthMethod.forgotPassword ||
            viewModel.state.resetMethod != AuthMethod.email)
            this.repository.loadCountryCodes(new CountryListCallback(viewModel));
        return (C) viewModel;
    }
}
