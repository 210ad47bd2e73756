/*
 * Completes RegistrationViewModel.submitForm. Both branches clear inProgress, store the form as
 * the repository's verificationState and republish it, so a new submit is accepted again.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class FormSubmitCallback implements AuthRepository.VerifyCallback
{
    private final RegistrationViewModel viewModel;

    public FormSubmitCallback(RegistrationViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onVerified(String error, Boolean success)
    {
        if (success)
        {
            viewModel.form.inProgress = false;
            viewModel.repository.verificationState = viewModel.form;
            viewModel.formLiveData.setValue(viewModel.form);
            // On success a localized resource string is sent through errorLiveData, so observers
            // of that stream show it as a message, before successLiveData turns true.
            viewModel.errorLiveData.setValue(viewModel.repository.app.getText(R.string.form_submit_callback).toString());
            viewModel.successLiveData.setValue(true);
        }
        else
        {
            // A null error leaves errorLiveData untouched.
            if (error != null)
                viewModel.errorLiveData.setValue(error);
            viewModel.form.inProgress = false;
            viewModel.repository.verificationState = viewModel.form;
            viewModel.formLiveData.setValue(viewModel.form);
        }
    }
}
