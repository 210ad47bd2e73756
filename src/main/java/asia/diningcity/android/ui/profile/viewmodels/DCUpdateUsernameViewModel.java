/*
 * Drives the name editing screen around one mutable state object taken from the repository at
 * construction. The first and last name setters trim their input, store it in the shared account
 * data, and choose editing or dataReady depending on whether both names are present. Submitting
 * checks both again, marks the state updating, and reports error or success from the repository
 * callback. Every emission uses setValue, so calls must come from the main thread.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCUpdateUsernameViewModel extends ViewModel {
    private DCAuthRepository repository;
    private MutableLiveData<DCUpdateUsernameUiState> uiStateLiveData = new MutableLiveData<DCUpdateUsernameUiState>(null);
    private DCUpdateUsernameUiState uiState;

    public DCUpdateUsernameViewModel(
            DCAuthRepository repository
    ) {
        this.repository = repository;
        uiState = repository.getUpdateUsernameUiState();
    }

    public MutableLiveData<DCUpdateUsernameUiState> getUiStateLiveData() {
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    public void setFirstName(String firstName) {
        // Without a state there is nothing to edit, so the call is dropped.
        if(uiState == null) {
            return;
        }
        DCUpdateAccountModel model = uiState.getUiData();
        model.setFirstName(firstName == null ? null : firstName.trim());
        model.setError(null);
        // Example: first name "  Ann " is stored as "Ann"; with the last name still null the tag
        // is editing, and a later setLastName("Lee") turns it to dataReady.
        if (model.getFirstName() == null || model.getFirstName().isEmpty() || model.getLastName() == null || model.getLastName().isEmpty()) {
            uiState.setUiStateType(DCUpdateUsernameUiStateType.editing);
        } else {
            uiState.setUiStateType(DCUpdateUsernameUiStateType.dataReady);
        }
        uiStateLiveData.setValue(uiState);
    }

    public void setLastName(String lastName) {
        if(uiState == null) {
            return;
        }
        DCUpdateAccountModel model = uiState.getUiData();
        model.setLastName(lastName == null ? null : lastName.trim());
        model.setError(null);
        // Same rule as for the first name, so either setter can complete the pair.
        if (model.getFirstName() == null || model.getFirstName().isEmpty() || model.getLastName() == null || model.getLastName().isEmpty()) {
            uiState.setUiStateType(DCUpdateUsernameUiStateType.editing);
        } else {
            uiState.setUiStateType(DCUpdateUsernameUiStateType.dataReady);
        }
        uiStateLiveData.setValue(uiState);
    }

    public void updateProfile() {
        // Trimming here also covers names that reached the model without passing through the
        // setters, so a whitespace-only name is never sent.
        if(uiState == null || uiState.getUiData() == null ||
                uiState.getUiData().getFirstName() == null || uiState.getUiData().getFirstName().trim().isEmpty() ||
                uiState.getUiData().getLastName() == null || uiState.getUiData().getLastName().trim().isEmpty()
        ) {
            return;
        }

        uiState.setUiStateType(DCUpdateUsernameUiStateType.updating);
        uiStateLiveData.setValue(uiState);

        repository.updateAccount(uiState.getUiData(), new DCAuthBaseRepository.DCUpdateAccountListener() {
            @Override
            public void onUpdateAccountResult(DCUpdateAccountModel model, String error) {
                // An error takes precedence; with neither an error nor a model the state remains
                // updating.
                if (error != null) {
                    uiState.setUiStateType(DCUpdateUsernameUiStateType.error);
                    uiState.getUiData().setError(error);
                    uiStateLiveData.setValue(uiState);
                } else if (model != null) {
                    uiState.setUiStateType(DCUpdateUsernameUiStateType.success);
                    uiState.getUiData().setError(null);
                    uiStateLiveData.setValue(uiState);
                }
            }
        });
    }
}
