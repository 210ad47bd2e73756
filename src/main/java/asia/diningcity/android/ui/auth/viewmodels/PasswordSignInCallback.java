/*
 * Handles the member returned by a password sign-in: an error message on the member is shown and
 * loading is cleared; otherwise loading stays on while the repository checks whether the account
 * exists, and AccountCheckListener finishes the flow.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.ui.auth.repositories.AuthRepository;

class PasswordSignInCallback implements AuthRepository.MemberCallback {
    public final RepositoryViewModel viewModel;

    public PasswordSignInCallback(RepositoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onMember(DCMemberModel member) {
        if (member.getErrorMessage() != null) {
            viewModel.errorMessage.setValue(member.getErrorMessage());
            viewModel.setLoading(false);
        } else {
            viewModel.repository.checkAccountExists(new AccountCheckListener(viewModel));
        }
    }
}
