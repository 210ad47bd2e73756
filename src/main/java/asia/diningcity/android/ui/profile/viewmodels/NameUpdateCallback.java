/*
 * Turns the repository's answer to a name save into an error or success status on the shared name
 * state. It publishes the result with setValue, so this must be called on the main thread.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class NameUpdateCallback implements AuthRepository.AccountUpdateCallback {

    public final NameViewModel viewModel;

    public NameUpdateCallback(final NameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Callback
    @Override
    public void onAccountUpdated(final DCUpdateAccountModel accountData, final String errorMessage) {
        if (errorMessage != null) {
            this.viewModel.state.status = NameStatus.error;
            // The error text is kept on the account so the screen can read it from the state.
            this.viewModel.state.account.setError(errorMessage);
            this.viewModel.liveData.setValue(this.viewModel.state);
            return;
        }

        // With neither an error nor account data, nothing is published and the state stays at
        // updating.
        if (accountData != null) {
            this.viewModel.state.status = NameStatus.success;
            this.viewModel.state.account.setError(null);
            this.viewModel.liveData.setValue(this.viewModel.state);
        }
    }
}
