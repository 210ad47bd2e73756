/*
 * Handles the member returned by the social sign-up that CheckResultCallback starts, turning it
 * into navigation or an error on VerificationViewModel.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;
import asia.diningcity.android.utilities.AppUtils2;

class MemberLookupCallback implements AuthRepository.MemberUpdateCallback
{
    private final VerificationViewModel viewModel;

    public MemberLookupCallback(VerificationViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onMemberUpdated(DCMemberModel model)
    {
        // This branch runs when the model is null or carries no error message, and it clears the
        // code-sent signal in every case. A null model becomes "Unknown error", a member whose
        // email AppUtils2.isEmptyString reports as empty goes to setupEmail, and any other member
        // goes home.
        if (model == null || model.getErrorMessage() == null || model.getErrorMessage().isEmpty())
        {
            viewModel.codeSentLiveData.setValue(null);
            if (model == null)
                viewModel.errorLiveData.setValue("Unknown error");
            else if (AppUtils2.isEmptyString(model.getEmail()))
                viewModel.navigationLiveData.setValue(AuthRepository.AuthStep.setupEmail);
            else
                viewModel.navigationLiveData.setValue(AuthRepository.AuthStep.home);
        }
        else
        {
            viewModel.errorLiveData.setValue(model.getErrorMessage());
            viewModel.codeSentLiveData.setValue(null);
        }
    }
}
