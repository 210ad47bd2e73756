/*
 * Keeps the first and last name being edited in a state object from the repository, and publishes
 * it through one LiveData after each change. Each setter trims its input, clears the earlier error
 * and marks the state dataReady only when both names are non-empty, else editing. updateProfile
 * checks both names again, publishes updating, and maps the repository callback to error or
 * success on the same state object.
 */
package asia.diningcity.android.views.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCUpdateUsernameViewModel extends ViewModel {

    private DCAuthRepository repository;

    private DCUpdateUsernameUiState uiState;

    private MutableLiveData<DCUpdateUsernameUiState> uiStateLiveData = new MutableLiveData<>(null);

    public DCUpdateUsernameViewModel(DCAuthRepository repository) {

        this.repository = repository;

        this.uiState = repository.getUpdateUsernameUiState();
    }

    public MutableLiveData<DCUpdateUsernameUiState> getUiStateLiveData() {

        // Pushes the current state on each call, replacing the initial null value for new
        // observers.
        uiStateLiveData.setValue(uiState);

        return uiStateLiveData;
    }

    public void setFirstName(String firstName) {

        // Without a state from the repository the input is dropped; its data object is still
        // assumed non-null.
        if (uiState == null) {

            return;

        }

        DCUpdateAccountModel uiData = uiState.getUiData();

        // Trimming turns " Ann " into "Ann", and a whitespace-only input into "", which counts as
        // empty below.
        uiData.setFirstName(firstName != null ? firstName.trim() : null);

        uiData.setError(null);

        // Readiness needs both names: with first "Ann" and last "" the state is editing; once last
        // becomes "Lee" it is dataReady.
        if (uiData.getFirstName() == null ||
                uiData.getFirstName().isEmpty() ||
                uiData.getLastName() == null ||
                uiData.getLastName().isEmpty()) {

            uiState.setUiStateType(DCUpdateUsernameUiStateType.editing);

        } else {

            uiState.setUiStateType(DCUpdateUsernameUiStateType.dataReady);
        }

        uiStateLiveData.setValue(uiState);

    }

    public void setLastName(String lastName) {

        if (uiState == null) {

            return;

        }

        DCUpdateAccountModel uiData = uiState.getUiData();

        // Same rule as setFirstName, checked against the new last name and the stored first name.
        uiData.setLastName(lastName != null ? lastName.trim() : null);

        uiData.setError(null);

        if (uiData.getFirstName() == null ||
                uiData.getFirstName().isEmpty() ||
                uiData.getLastName() == null ||
                uiData.getLastName().isEmpty()) {

            uiState.setUiStateType(DCUpdateUsernameUiStateType.editing);

        } else {

            uiState.setUiStateType(DCUpdateUsernameUiStateType.dataReady);
        }

        uiStateLiveData.setValue(uiState);

    }

    public void updateProfile() {

        // Re-checks with trim so whitespace-only names never reach the repository, whether or not
        // they came through the setters.
        if (uiState == null ||
                uiState.getUiData() == null ||
                uiState.getUiData().getFirstName() == null ||
                uiState.getUiData().getFirstName().trim().isEmpty() ||
                uiState.getUiData().getLastName() == null ||
                uiState.getUiData().getLastName().trim().isEmpty()) {

            return;

        }

        // updating is published before the request so observers see it in flight until the
        // callback overwrites it.
        uiState.setUiStateType(DCUpdateUsernameUiStateType.updating);
        uiStateLiveData.setValue(uiState);

        repository.updateAccount(uiState.getUiData(), new DCAuthBaseRepository.DCUpdateAccountListener() {
            @Override
            public void onUpdateAccountResult(DCUpdateAccountModel updateAccountModel, String error) {

                // An error takes priority over a returned model and its message is stored on the
                // shared data.
                if (error != null) {

                    uiState.setUiStateType(DCUpdateUsernameUiStateType.error);

                    uiState.getUiData().setError(error);

                    uiStateLiveData.setValue(uiState);

                    return;
                }

                // When both arguments are null nothing is published, leaving the state at
                // updating.
                if (updateAccountModel != null) {

                    uiState.setUiStateType(DCUpdateUsernameUiStateType.success);

                    uiState.getUiData().setError(null);

                    uiStateLiveData.setValue(uiState);

                    return;

                }

            }
        });

    }

}
