/*
 * Ends a forgot-password reset; loading is switched off first, so it clears even when no member
 * comes back.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class ResetPasswordCallback implements AuthRepository.AccountCallback
{
    private final PasswordResetViewModel viewModel;

    public ResetPasswordCallback(PasswordResetViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPasswordReset(DCMemberModel member)
    {
        viewModel.setLoading(false);
        if (member == null)
            return;
        // Only a positive member id counts as success; a null or non-positive id shows the
        // member's error message if it has one, and otherwise does nothing.
        if (member.getId() != null && member.getId() > 0)
            viewModel.navigationLiveData.setValue(AuthRepository.AuthStep.passwordResetSuccess);
        else if (member.getErrorMessage() != null)
            viewModel.errorLiveData.setValue(member.getErrorMessage());
    }
}
