/*
 * Creates a NameViewModel with a LiveData that starts at null and this factory's repository, then
 * chooses its state. Without a loaded profile account it reuses the state stored in the
 * repository's profilePhoneState. Otherwise it builds a fresh state at start holding copies of the
 * first and last names, and stores it back on the repository so later view models share it.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class NameViewModelFactory implements ViewModelProvider.Factory {

    public SignUpRepository repository;

    @Override
    public final ViewModel create(final Class modelClass) {
        final NameViewModel viewModel = new NameViewModel();
        viewModel.liveData = new MutableLiveData(null);
        viewModel.repository = this.repository;

        // set data
        if ((this.repository.profileAccountState == null) || (this.repository.profileAccountState.account == null)) {
            // This reuses whatever state was stored before, which may be null; saveName returns
            // early in that case.
            viewModel.state = this.repository.profilePhoneState;
        } else {

            final DCUpdateAccountModel account = this.repository.profileAccountState.account;
            // Only the two names are copied, so edits here leave the loaded profile account
            // unchanged.
            final DCUpdateAccountModel pendingAccount = new DCUpdateAccountModel();
            pendingAccount.setFirstName(account.getFirstName());
            pendingAccount.setLastName(account.getLastName());

            this.repository.profilePhoneState = new NameState();
            this.repository.profilePhoneState.status = NameStatus.start;
            this.repository.profilePhoneState.account = pendingAccount;
            viewModel.state = this.repository.profilePhoneState;

        }

        return viewModel;
    }
}
