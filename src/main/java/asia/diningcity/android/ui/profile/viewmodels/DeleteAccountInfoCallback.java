/*
 * Receives the deletion summary from the repository and stores it on the view model, both in info
 * and in infoLiveData; a failure is only logged under the view model's tag.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import android.util.Log;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class DeleteAccountInfoCallback implements AuthRepository.DeleteAccountCallback {

    public final DeleteAccountViewModel viewModel;

    public DeleteAccountInfoCallback(final DeleteAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Callback
    @Override
    public void onDeleteSummary(final DeleteAccountInfo accountInfo, final String errorMessage) {
        // A non-null error wins even if a summary came too, and the LiveData keeps its old value.
        if (errorMessage != null) {
            Log.e(this.viewModel.tag, errorMessage);
            return;
        }
        this.viewModel.info = accountInfo;
        // setValue must run on the main thread, so the repository has to call back there.
        this.viewModel.infoLiveData.setValue(accountInfo);
    }
}
