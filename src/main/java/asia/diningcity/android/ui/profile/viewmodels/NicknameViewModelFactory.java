/*
 * Creates a NicknameViewModel with a LiveData that starts at null and this factory's repository,
 * then chooses its state. Without a loaded profile account it reuses the state stored in the
 * repository's profileSettingsState. Otherwise it builds a fresh state at start holding a copy of
 * the nickname, and stores it back on the repository so later view models share it.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class NicknameViewModelFactory implements ViewModelProvider.Factory {

    public SignUpRepository repository;

    @Override
    public final ViewModel create(final Class modelClass) {
        final NicknameViewModel viewModel = new NicknameViewModel();
        viewModel.liveData = new MutableLiveData(null);
        viewModel.repository = this.repository;

        // set data
        if ((this.repository.profileAccountState == null) || (this.repository.profileAccountState.account == null)) {
            // This reuses whatever state was stored before, which may be null; saveNickname
            // returns early in that case.
            viewModel.state = this.repository.profileSettingsState;
        } else {

            final DCUpdateAccountModel account = this.repository.profileAccountState.account;
            // Only the nickname is copied, so typing into the pending account leaves the loaded
            // profile account unchanged.
            final DCUpdateAccountModel pendingAccount = new DCUpdateAccountModel();
            pendingAccount.setNickname(account.getNickname());
            this.repository.profileSettingsState = new NicknameState();
            this.repository.profileSettingsState.status = NicknameStatus.start;
            this.repository.profileSettingsState.account = pendingAccount;
            viewModel.state = this.repository.profileSettingsState;

        }

        return viewModel;
    }
}
