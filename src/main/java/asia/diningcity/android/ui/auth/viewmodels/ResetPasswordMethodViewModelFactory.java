/*
 * Builds a ResetPasswordMethodViewModel over the repository's resetPasswordState and immediately
 * asks the repository which reset methods apply to the account. ResetMethodResultCallback writes
 * the answer back into that same state object.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.enums.AuthMethod;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class ResetPasswordMethodViewModelFactory implements ViewModelProvider.Factory
{
    public SignUpRepository repository;

    @Override
    public final <C extends ViewModel> C create(Class<C> kClass)
    {
        ResetPasswordMethodViewModel viewModel = new ResetPasswordMethodViewModel();
        viewModel.stateLiveData = new MutableLiveData<>(null);
        viewModel.loadingLiveData = new MutableLiveData<>(false);
        viewModel.repository = this.repository;
        // When a login state is present, its country code is copied, and the account becomes the
        // login email or mobile number depending on the login method; any other method keeps the
        // old account. This runs before the request below, so the request uses the login screen's
        // values.
        if (viewModel.repository.loginState != null)
        {
            viewModel.repository.resetPasswordState.countryCode = viewModel.repository.loginState
                .countryCode;
            if (viewModel.repository.loginState.loginMethod == AuthMethod.email)
                viewModel.repository.resetPasswordState.account = viewModel.repository.loginState
                    .email;
            else if (viewModel.repository.loginState.loginMethod == AuthMethod.mobile)
                viewModel.repository.resetPasswordState.account = viewModel.repository.loginState
                    .mobile;
        }
        viewModel.state = this.repository.resetPasswordState;
        this.repository.requestResetPasswordMethod(viewModel.state.account,
            viewModel.state.countryCode, new ResetMethodResultCallback(viewModel));
        return (C) viewModel;
    }
}
