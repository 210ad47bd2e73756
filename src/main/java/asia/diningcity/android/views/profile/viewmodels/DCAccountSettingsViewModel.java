/*
 * Supplies the account settings screen's state from the repository: each call to
 * getUiStateLiveData first reloads the state object from the repository and sets it on the
 * LiveData, so an observer sees the repository's current state on every call.
 * navigateToScreenLiveData starts out null, and no method in this class sets it. setLastScreeName
 * passes the screen name to the repository.
 */
package asia.diningcity.android.views.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCAccountSettingsViewModel extends ViewModel {

    // Repository
    private DCAuthRepository repository;

    // LiveData Variables
    private MutableLiveData<DCAccountSettingsUiState> uiStateLiveData = new MutableLiveData<>(null);
    private DCAccountSettingsUiState uiState;

    private MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> navigateToScreenLiveData = new MutableLiveData<>(null);

    public DCAccountSettingsViewModel(DCAuthRepository repository) {
        this.repository = repository;
    }

    // LiveData
    public MutableLiveData<DCAccountSettingsUiState> getUiStateLiveData() {

        // setValue must be called on the main thread, so this getter may only be called from
        // there.
        this.uiState = repository.getAccountSettingsUiState();
        uiStateLiveData.setValue(uiState);

        return uiStateLiveData;
    }

    public MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> getNavigateToScreenLiveData() {
        return navigateToScreenLiveData;
    }

    public void setLastScreeName(String screenName) {
        repository.setLastScreenName(screenName);
    }

}
