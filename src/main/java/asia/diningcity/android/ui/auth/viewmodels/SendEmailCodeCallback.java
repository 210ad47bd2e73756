/*
 * Handles the answer to an email code request made for a forgot-password reset by email, in the
 * same way as SendCodeCallback. Success stores an expiry time keyed by the state's email, saves
 * the state on the repository and signals codeSentLiveData. Failure stores the message on the
 * state and republishes it.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import app.ui3.LiveDataPair;
import app.enums.VerificationMethod;

import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class SendEmailCodeCallback implements AuthRepository.VerificationCodeCallback
{
    private final VerificationViewModel viewModel;

    public SendEmailCodeCallback(VerificationViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onVerificationCode(DCVerificationCodeResponseModel model)
    {
        if (model.getErrorMessage() != null)
            viewModel.errorLiveData.setValue(model.getErrorMessage());
        if (model.getStatus())
        {
            if (model.getMessage() != null && !model.getMessage().isEmpty())
                viewModel.errorLiveData.setValue(model.getMessage());
            String email = viewModel.state.email;
            // The code-sent pair carries VerificationMethod.sms together with the lifetime in
            // seconds.
            VerificationMethod verificationMethod = VerificationMethod.sms;
            // The key is "email_" plus the address, so a null email gives "email_null"; the expiry
            // is the current time plus the lifetime in milliseconds, so 300 seconds adds 300000.
            String tag = "email_" + email;
            viewModel.state.sentCodeExpiries.put(tag,
                System.currentTimeMillis() + (long) model.getExpiredSeconds() * 1000L);
            viewModel.repository.requestState = viewModel.state;
            viewModel.codeSentLiveData.setValue(new LiveDataPair(verificationMethod,
                model.getExpiredSeconds()));
        }
        else
        {
            viewModel.state.errorMessage = model.getMessage();
            viewModel.repository.requestState = viewModel.state;
            viewModel.stateLiveData.setValue(viewModel.state);
        }
    }
}
