/*
 * Receives the result of an account deletion that CheckResultCallback starts.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class DeleteAccountCallback implements AuthRepository.PasswordResetCallback
{
    private final VerificationViewModel viewModel;

    public DeleteAccountCallback(VerificationViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAccountDeleted(String errorMessage, boolean success)
    {
        // A non-null error message wins even when success is true, and a failure with no message
        // changes nothing. On success the deleteAccount step is published, the error, code-sent
        // and pending-message signals are cleared, and the state is saved back to the repository.
        if (errorMessage != null)
            viewModel.errorLiveData.setValue(errorMessage);
        else if (success)
        {
            viewModel.navigationLiveData.setValue(AuthRepository.AuthStep.deleteAccount);
            viewModel.errorLiveData.setValue(null);
            viewModel.codeSentLiveData.setValue(null);
            viewModel.state.pendingMessage = null;
            viewModel.repository.requestState = viewModel.state;
            viewModel.stateLiveData.setValue(viewModel.state);
        }
    }
}
