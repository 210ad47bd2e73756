/*
 * Drives the gender editing screen around one mutable state object taken from the repository at
 * construction. Picking a gender edits its account data, and submitting sends that data to the
 * repository. The tag moves from start or dataReady to updating, then to error or success,
 * re-emitting the same object each time.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCUpdateGenderViewModel extends ViewModel {
    private DCAuthRepository repository;
    private MutableLiveData<DCUpdateGenderUiState> uiStateLiveData = new MutableLiveData<DCUpdateGenderUiState>(null);
    private DCUpdateGenderUiState uiState;

    public DCUpdateGenderViewModel(
            DCAuthRepository repository
    ) {
        this.repository = repository;
        uiState = repository.getUpdateGenderUiState();
    }

    public MutableLiveData<DCUpdateGenderUiState> getUiStateLiveData() {
        // Re-emits the current state so a newly attached screen sees it at once; setValue needs
        // the main thread.
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    public void setGender(String gender) {
        DCUpdateAccountModel model = uiState.getUiData();
        // A null choice is stored as an empty string, and any earlier error message is cleared.
        model.setGender(gender == null ? "" : gender);
        model.setError(null);
        // Example: "female" gives dataReady, while null or "" returns the tag to start.
        if (gender == null || gender.isEmpty()) {
            uiState.setUiStateType(DCUpdateGenderUiStateType.start);
        } else {
            uiState.setUiStateType(DCUpdateGenderUiStateType.dataReady);
        }
        // postValue delivers on the main thread later, so this may run on any thread; quick
        // repeated calls can merge into one emission.
        uiStateLiveData.postValue(uiState);
    }

    public void updateProfile() {
        if(uiState == null || uiState.getUiData() == null) {
            return;
        }
        uiState.setUiStateType(DCUpdateGenderUiStateType.updating);
        uiStateLiveData.setValue(uiState);

        repository.updateAccount(uiState.getUiData(), new DCAuthBaseRepository.DCUpdateAccountListener() {
            @Override
            public void onUpdateAccountResult(DCUpdateAccountModel model, String error) {
                // An error wins over a returned model; if both are null the state stays at
                // updating and nothing is emitted.
                if (error != null) {
                    uiState.setUiStateType(DCUpdateGenderUiStateType.error);
                    uiState.getUiData().setError(error);
                    uiStateLiveData.setValue(uiState);
                } else if (model != null) {
                    uiState.setUiStateType(DCUpdateGenderUiStateType.success);
                    uiState.getUiData().setError(null);
                    uiStateLiveData.setValue(uiState);
                }
            }
        });
    }
}
