/*
 * Exposes account-settings screen state and navigation targets as LiveData, backed by the auth
 * repository given at construction. The screen state is fetched from the repository again on every
 * getter call. The screen-name setter forwards straight to the repository.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCAccountSettingsViewModel extends ViewModel {

    private DCAuthRepository repository;
    private MutableLiveData<DCAccountSettingsUiState> uiStateLiveData = new MutableLiveData<DCAccountSettingsUiState>(null);
    /**
     * Starts as null and is returned as the mutable object itself, so everyone holding it shares
     * this one instance.
     */
    private MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> navigateToScreenLiveData = new MutableLiveData<DCAuthBaseRepository.DCAuthScreenName>(null);
    private DCAccountSettingsUiState uiState;

    public DCAccountSettingsViewModel(
            DCAuthRepository repository
    ) {
        this.repository = repository;
    }

    public MutableLiveData<DCAccountSettingsUiState> getUiStateLiveData() {
        // Each call reloads the state from the repository and pushes it with setValue, so it must
        // run on the main thread and re-notifies existing observers.
        uiState = repository.getAccountSettingsUiState();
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
