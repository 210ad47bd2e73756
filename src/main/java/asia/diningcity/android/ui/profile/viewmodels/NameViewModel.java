/*
 * Holds the name screen's state, which the factory shares through the repository, and its
 * LiveData. saveName checks both names, publishes updating, and sends the account to the
 * repository; the callback later sets error or success.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class NameViewModel extends ViewModel {
    public NameState state;
    public MutableLiveData liveData;
    public SignUpRepository repository;


    public final void saveName() {
        // Both names must be non-null and non-blank after trimming; for example, a first name of
        // three spaces makes the save return with the status unchanged.
        if ((this.state == null) ||
                (this.state.account == null) ||
                (this.state.account.getFirstName() == null) ||
                (this.state.account.getFirstName().trim().isEmpty()) ||
                (this.state.account.getLastName() == null) ||
                (this.state.account.getLastName().trim().isEmpty())) {
            return;
        }

        this.state.status = NameStatus.updating;
        // setValue publishes updating at once before the request, so this must run on the main
        // thread.
        this.liveData.setValue(this.state);

        final DCUpdateAccountModel account = this.state.account;
        final NameUpdateCallback callback = new NameUpdateCallback(this);
        this.repository.updateAccountInfo(account, callback);
    }

}
