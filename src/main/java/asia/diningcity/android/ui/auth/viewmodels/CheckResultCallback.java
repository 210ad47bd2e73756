/*
 * Handles the repository's answer to the verification check that VerificationViewModel.submitCheck
 * sends. On success it routes by the state's auth method: it either publishes the next AuthStep or
 * starts a follow-up social sign-up or account deletion, then clears the error, pending-message
 * and code-sent signals. On failure it keeps the server message as pendingMessage. In both cases
 * the shared state is written back to the repository before it is republished, so view models
 * built later from repository state see the same values.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class CheckResultCallback implements AuthRepository.TokenSentCallback
{
    private final VerificationViewModel viewModel;

    public CheckResultCallback(VerificationViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTokenSent(String message, Boolean success)
    {
        if (success)
        {
            // Social methods hand off to MemberLookupCallback, which does its own navigation
            // later; methods not listed here change nothing.
            switch (viewModel.state.method)
            {
            case mobile:
            case forgotPassword:
                viewModel.navigationLiveData.setValue(AuthRepository.AuthStep.setupPassword);
                break;
            case apple:
            case wechat:
                viewModel.repository.signUpWithSocial(viewModel.state.method,
                    viewModel.state.phoneNumber, viewModel.state.countryCode,
                    viewModel.state.password,
                    viewModel.state.email, new MemberLookupCallback(viewModel));
                break;
            case updateAccount:
                viewModel.navigationLiveData.setValue(AuthRepository.AuthStep.updateAccount);
                break;
            case accountSettings:
                viewModel.navigationLiveData.setValue(AuthRepository.AuthStep.accountSettings);
                break;
            case deleteAccount:
                // Deletion starts only when the phone number and password are both non-empty;
                // otherwise the branch ends silently with no navigation and no error.
                if (viewModel.state.phoneNumber != null && !viewModel.state.phoneNumber.isEmpty() &&
                        viewModel.state.password != null && !viewModel.state.password.isEmpty())
                    viewModel.repository.deleteAccount(viewModel.state.phoneNumber,
                        viewModel.state.password, new DeleteAccountCallback(viewModel));
                break;
            default:
                break;
            }
            viewModel.errorLiveData.setValue(null);
            viewModel.codeSentLiveData.setValue(null);
            viewModel.state.pendingMessage = null;
            viewModel.repository.requestState = viewModel.state;
            viewModel.stateLiveData.setValue(viewModel.state);
        }
        else
        {
            viewModel.state.pendingMessage = message;
            viewModel.repository.requestState = viewModel.state;
            viewModel.stateLiveData.setValue(viewModel.state);
        }
    }
}
