/*
 * Receives the result of checking an account's format and, when the check passes, keeps loading on
 * and chains into a member-existence lookup answered by VerifyAccountCallback, handing the country
 * code on as that callback's token.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class AccountLookupCallback implements AuthRepository.VerificationSentCallback {
    public final RepositoryViewModel viewModel;
    public final String account;
    public final String countryCode;

    public AccountLookupCallback(RepositoryViewModel viewModel, String account, String countryCode) {
        this.viewModel = viewModel;
        this.account = account;
        this.countryCode = countryCode;
    }

    @Override
    public final void onAccountFormatChecked(String message, Boolean sent) {
        if (sent) {
            viewModel.setLoading(true);
            viewModel.repository.checkMemberExistence(account, countryCode, new VerifyAccountCallback(viewModel, countryCode));
        } else if (message != null) {
            // Reached only when the check fails with a message; a failure with a null message
            // changes nothing, so the loading flag set by submit stays on.
            viewModel.setLoading(false);
            viewModel.errorMessage.setValue(message);
        }
    }
}
