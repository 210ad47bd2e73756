/*
 * Creates a RegistrationViewModel whose form is the repository's verificationState object itself,
 * so edits made through the view model also change the repository's copy.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class RegistrationViewModelFactory implements ViewModelProvider.Factory
{
    public SignUpRepository repository;

    @Override
    public final <C extends ViewModel> C create(Class<C> kClass)
    {
        RegistrationViewModel viewModel = new RegistrationViewModel();
        viewModel.formLiveData = new MutableLiveData<>(null);
        viewModel.errorLiveData = new MutableLiveData<>(null);
        viewModel.successLiveData = new MutableLiveData<>(false);
        viewModel.repository = this.repository;
        // When an earlier verification step left a requestState, its email, country code, phone
        // number and reset token are copied into verificationState before it becomes the form.
        // This carries the verified contact details into registration, while name, password and
        // terms stay as they were.
        if (viewModel.repository.requestState != null)
        {
            viewModel.repository.verificationState.email = viewModel.repository.requestState.email;
            viewModel.repository.verificationState.countryCode = viewModel.repository.requestState
                .countryCode;
            viewModel.repository.verificationState.phoneNumber = viewModel.repository.requestState
                .phoneNumber;
            viewModel.repository.verificationState.resetToken = viewModel.repository.requestState
                .resetToken;
        }
        viewModel.form = this.repository.verificationState;
        return (C) viewModel;
    }
}
