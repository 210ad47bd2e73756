/*
 * Handles the account-existence answer that follows a successful password sign-in: it clears the
 * loading flag, routes to updateAccount when the account exists or to home otherwise, and then
 * clears any shown error.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class AccountCheckListener implements AuthRepository.BooleanCallback {
    public final RepositoryViewModel viewModel;

    public AccountCheckListener(RepositoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Boolean exists) {
        ((AuthViewModel) viewModel).setLoading(false);
        if (exists) {
            ((AuthViewModel) viewModel).navigation.setValue(AuthRepository.AuthStep.updateAccount);
        } else {
            ((AuthViewModel) viewModel).navigation.setValue(AuthRepository.AuthStep.home);
        }
        ((AuthViewModel) viewModel).errorMessage.setValue(null);
    }
}
