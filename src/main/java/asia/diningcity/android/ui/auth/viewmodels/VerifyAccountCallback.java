/*
 * Handles the member-existence answer that AccountLookupCallback requests: it records the
 * existence flag, which also recomputes the submit button, shows any error and clears loading.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import app.enums.AuthMethod;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class VerifyAccountCallback implements AuthRepository.ExistenceCallback {
    public final RepositoryViewModel viewModel;
    /**
     * Holds the country code that AccountLookupCallback passes in.
     */
    public final String token;

    public VerifyAccountCallback(RepositoryViewModel viewModel, String token) {
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public final void onExistence(String errorMessage, Boolean existed) {
        ((AuthViewModel) viewModel).setExisted(existed);
        if (errorMessage != null) {
            viewModel.errorMessage.setValue(errorMessage);
        }
        viewModel.setLoading(false);
        // For a new account, email shows a text resource as the error, while mobile with a
        // non-empty token moves to verifyAccount; when the account exists nothing else happens,
        // and canSubmit then requires a password.
        if (Boolean.FALSE.equals(existed)) {
            if (viewModel.formState.loginMethod == AuthMethod.email) {
                viewModel.errorMessage.setValue(viewModel.repository.app.getText(R.string.verify_account_callback).toString());
            } else if (viewModel.formState.loginMethod == AuthMethod.mobile && token != null && !token.isEmpty()) {
                viewModel.navigation.setValue(AuthRepository.AuthStep.verifyAccount);
                viewModel.errorMessage.setValue(null);
            }
        }
    }
}
