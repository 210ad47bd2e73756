/*
 * Drives gender editing. The constructor takes the state object from the repository, setGender
 * edits its data in place and moves between start and dataReady, and updateProfile moves it to
 * updating and then to error or success when the repository calls back. The same state instance is
 * published on every change, so observers always receive one shared mutable object.
 * getUiStateLiveData sets the current state again on each call.
 */
package asia.diningcity.android.views.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCUpdateGenderViewModel extends ViewModel {

    // Repository
    private DCAuthRepository repository;

    // LiveData Variables
    private MutableLiveData<DCUpdateGenderUiState> uiStateLiveData = new MutableLiveData<>(null);
    private DCUpdateGenderUiState uiState;

    public DCUpdateGenderViewModel(DCAuthRepository repository) {
        this.repository = repository;

        this.uiState = repository.getUpdateGenderUiState();
    }

    // LiveData
    public MutableLiveData<DCUpdateGenderUiState> getUiStateLiveData() {

        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    // Setup Data
    public void setGender(String gender) {

        // Unlike updateProfile there is no null check here, so the repository's state and its data
        // must both be present.
        DCUpdateAccountModel uiData = uiState.getUiData();
        // A null gender is stored as "", so setGender(null) leaves an empty gender and puts the
        // state back to start.
        uiData.setGender(gender == null ? "" : gender);
        uiData.setError(null);

        if (gender != null && !gender.isEmpty()) {

            uiState.setUiStateType(DCUpdateGenderUiStateType.dataReady);

        } else {

            uiState.setUiStateType(DCUpdateGenderUiStateType.start);
        }

        // postValue may be called from any thread and delivers the state later on the main thread;
        // several posts before delivery collapse into the last one.
        uiStateLiveData.postValue(uiState);
    }

    // Update Gender
    public void updateProfile() {

        // Without state or data there is nothing to send, so no updating state is published.
        if (uiState == null || uiState.getUiData() == null) {
            return;
        }

        uiState.setUiStateType(DCUpdateGenderUiStateType.updating);
        uiStateLiveData.setValue(uiState);

        repository.updateAccount(uiState.getUiData(), new DCAuthBaseRepository.DCUpdateAccountListener() {
            @Override
            public void onUpdateAccountResult(DCUpdateAccountModel result, String errorMsg) {

                // On failure the message is stored in the shared data, where the screen can read
                // it.
                if (errorMsg != null) {

                    uiState.setUiStateType(DCUpdateGenderUiStateType.error);
                    uiState.getUiData().setError(errorMsg);
                    uiStateLiveData.setValue(uiState);
                    return;
                }

                // If the callback brings neither an error nor a result, nothing is published and
                // the state stays at updating.
                if (result !=  null) {

                    uiState.setUiStateType(DCUpdateGenderUiStateType.success);
                    uiState.getUiData().setError(null);
                    uiStateLiveData.setValue(uiState);
                }

            }
        });
    }

}
