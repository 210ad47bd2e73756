/*
 * Ends the email or mobile credential sign-up from PasswordResetViewModel: loading is turned off
 * first, then the error message is shown if present, otherwise the setupEmail step is published.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class SetupEmailCallback implements AuthRepository.MemberUpdateCallback
{
    private final PasswordResetViewModel viewModel;

    public SetupEmailCallback(PasswordResetViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onMemberUpdated(DCMemberModel model)
    {
        viewModel.setLoading(false);
        if (model.getErrorMessage() != null)
            viewModel.errorLiveData.setValue(model.getErrorMessage());
        else
            viewModel.navigationLiveData.setValue(AuthRepository.AuthStep.setupEmail);
    }
}
