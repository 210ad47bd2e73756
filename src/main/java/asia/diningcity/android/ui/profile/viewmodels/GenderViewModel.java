/*
 * Holds the gender screen's state, which the factory shares through the repository, and its
 * LiveData. setGender records a choice and sets start or dataReady from it. saveGender marks the
 * state updating and passes the account to the repository, whose callback later sets error or
 * success.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class GenderViewModel extends ViewModel {
    public GenderState state;
    public MutableLiveData liveData;
    public SignUpRepository repository;


    public final void setGender(final String gender) {
        // A null gender is stored as an empty string; null and empty both lead to start, anything
        // else to dataReady.
        this.state.account.setGender(gender == null ? "" : gender);
        this.state.account.setError(null); // clear error

        if (gender == null || gender.isEmpty()) {
            this.state.status = GenderStatus.start;
        } else {
            this.state.status = GenderStatus.dataReady;
        }
        this.liveData.postValue(this.state);
    }

    public final void saveGender() {
        if (this.state == null || this.state.account == null) {
            return;
        }

        this.state.status = GenderStatus.updating;
        // Publishing updating before the request lets the screen show it first; setValue needs the
        // main thread.
        this.liveData.setValue(this.state);

        final DCUpdateAccountModel account = this.state.account;
        final GenderUpdateCallback callback = new GenderUpdateCallback(this);
        this.repository.updateAccountInfo(account, callback);
    }

}
