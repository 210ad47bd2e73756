/*
 * Holds the nickname screen's state, which the factory shares through the repository, and its
 * LiveData. saveNickname publishes updating and sends the account to the repository; the callback
 * later sets error or success.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class NicknameViewModel extends ViewModel {
    public NicknameState state;
    public MutableLiveData liveData;
    public SignUpRepository repository;


    public final void saveNickname() {
        // Unlike the name check, this does not trim, so a nickname of only spaces passes and is
        // sent.
        if ((this.state == null) ||
                (this.state.account == null) ||
                (this.state.account.getNickname() == null) ||
                (this.state.account.getNickname().isEmpty())) {
            return;
        }

        this.state.status = NicknameStatus.updating;
        // setValue publishes updating at once, so the observer locks the input before the request
        // starts.
        this.liveData.setValue(this.state);

        final DCUpdateAccountModel account = this.state.account;
        final NicknameUpdateCallback callback = new NicknameUpdateCallback(this);
        this.repository.updateAccountInfo(account, callback);
    }

}
