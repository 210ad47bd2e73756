/*
 * Drives the nickname editing screen around one mutable state object taken from the repository at
 * construction. Typing writes the nickname into its account data and marks it editing. Submitting
 * sends that data to the repository and moves the tag to updating, then to error or success,
 * re-emitting the same object each time.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCUpdateNicknameViewModel extends ViewModel {
    private DCAuthRepository repository;
    private MutableLiveData<DCUpdateNicknameUiState> uiStateLiveData = new MutableLiveData<DCUpdateNicknameUiState>(null);
    private DCUpdateNicknameUiState uiState;

    public DCUpdateNicknameViewModel(
            DCAuthRepository repository
    ) {
        this.repository = repository;
        uiState = repository.getUpdateNicknameUiState();
    }

    public MutableLiveData<DCUpdateNicknameUiState> getUiStateLiveData() {
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    public void setNickname(String nickname) {
        DCUpdateAccountModel model = uiState.getUiData();
        // Any value, even null or empty, is stored and the tag becomes editing; postValue lets
        // this run off the main thread.
        model.setNickname(nickname);
        model.setError(null);
        uiState.setUiStateType(DCUpdateNicknameUiStateType.editing);
        uiStateLiveData.postValue(uiState);
    }

    public void updateProfile() {
        // Only null or empty nicknames are blocked; the value is not trimmed, so " " still goes to
        // the repository.
        if(uiState == null || uiState.getUiData() == null || uiState.getUiData().getNickname() == null || uiState.getUiData().getNickname().isEmpty()) {
            return;
        }

        uiState.setUiStateType(DCUpdateNicknameUiStateType.updating);
        uiStateLiveData.setValue(uiState);

        repository.updateAccount(uiState.getUiData(), new DCAuthBaseRepository.DCUpdateAccountListener() {
            @Override
            public void onUpdateAccountResult(DCUpdateAccountModel model, String error) {
                // If neither an error nor a model comes back, the state stays at updating.
                if (error != null) {
                    uiState.setUiStateType(DCUpdateNicknameUiStateType.error);
                    uiState.getUiData().setError(error);
                    uiStateLiveData.setValue(uiState);
                } else if (model != null) {
                    uiState.setUiStateType(DCUpdateNicknameUiStateType.success);
                    uiState.getUiData().setError(null);
                    uiStateLiveData.setValue(uiState);
                }
            }
        });
    }
}
