/*
 * Stores the reset-password method model the repository returns into the view model state, saves
 * that state as the repository's resetPasswordState and republishes it on stateLiveData.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.model.DCResetPasswordMethodModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class ResetMethodResultCallback implements AuthRepository.ResetMethodCallback
{
    private final ResetPasswordMethodViewModel viewModel;

    public ResetMethodResultCallback(ResetPasswordMethodViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResetMethod(DCResetPasswordMethodModel resetMethod)
    {
        // A null result is stored as is.
        viewModel.state.resetMethodModel = resetMethod;
        viewModel.repository.resetPasswordState = viewModel.state;
        viewModel.stateLiveData.setValue(viewModel.state);
    }
}
