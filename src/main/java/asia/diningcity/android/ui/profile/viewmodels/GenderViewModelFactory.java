/*
 * Creates a GenderViewModel with a LiveData that starts at null and this factory's repository,
 * then chooses its state. Without a loaded profile account it reuses the state stored in the
 * repository's profileEmailState. Otherwise it builds a fresh state holding a copy of the
 * account's gender, starting at start or dataReady. It stores that state back on the repository so
 * later view models share it.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class GenderViewModelFactory implements ViewModelProvider.Factory {

    public SignUpRepository repository;

    @Override
    public final ViewModel create(final Class modelClass) {
        final GenderViewModel viewModel = new GenderViewModel();
        viewModel.liveData = new MutableLiveData(null);
        viewModel.repository = this.repository;

        // set data
        if ((this.repository.profileAccountState == null) || (this.repository.profileAccountState.account == null)) {
            // This reuses whatever state was stored before, which may be null; saveGender returns
            // early in that case.
            viewModel.state = this.repository.profileEmailState;
        } else {

            final DCUpdateAccountModel account = this.repository.profileAccountState.account;
            final DCUpdateAccountModel pendingAccount = new DCUpdateAccountModel();
            // Only the gender is copied, so edits to the pending account leave the loaded profile
            // account unchanged.
            pendingAccount.setGender(account.getGender());

            GenderStatus status;
            // For example, a stored gender of "" gives start, while any non-empty value gives
            // dataReady.
            if (account.getGender() == null || account.getGender().isEmpty()) {
                status = GenderStatus.start;
            } else {
                status = GenderStatus.dataReady;
            }

            this.repository.profileEmailState = new GenderState();
            this.repository.profileEmailState.status = status;
            this.repository.profileEmailState.account = pendingAccount;
            viewModel.state = this.repository.profileEmailState;

        }

        return viewModel;
    }
}
