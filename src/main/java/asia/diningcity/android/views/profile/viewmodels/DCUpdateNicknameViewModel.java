/*
 * Holds the nickname-editing state taken from the repository and publishes it through one
 * LiveData. setNickname records input and marks the state editing; updateProfile sends the account
 * data to the repository and turns its callback into error or success. The same state object is
 * changed in place and re-published each time, so observers receive that one instance on every
 * update.
 */
package asia.diningcity.android.views.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCUpdateNicknameViewModel extends ViewModel {

    private DCAuthRepository repository;

    private DCUpdateNicknameUiState uiState;

    private MutableLiveData<DCUpdateNicknameUiState> uiStateLiveData = new MutableLiveData<>(null);

    public DCUpdateNicknameViewModel(DCAuthRepository repository) {

        this.repository = repository;

        this.uiState = repository.getUpdateNicknameUiState();
    }

    public MutableLiveData<DCUpdateNicknameUiState> getUiStateLiveData() {

        // Re-publishes the current state on each call, so a newly attached observer gets it
        // instead of the initial null value.
        uiStateLiveData.setValue(uiState);

        return uiStateLiveData;
    }

    public void setNickname(String nickname) {

        // Requires uiState and its data to be non-null, since neither is checked before use here.
        DCUpdateAccountModel uiData = uiState.getUiData();

        uiData.setNickname(nickname);

        uiData.setError(null);

        uiState.setUiStateType(DCUpdateNicknameUiStateType.editing);

        // postValue, unlike the setValue calls elsewhere, may be called off the main thread and
        // delivers the state later on it.
        uiStateLiveData.postValue(uiState);
    }

    public void updateProfile() {

        // A missing or empty nickname ends the call silently, with no state change or error
        // published.
        if (uiState == null ||
                uiState.getUiData() == null ||
                uiState.getUiData().getNickname() == null ||
                uiState.getUiData().getNickname().isEmpty()) {

            return;

        }

        // Publishing updating before the request lets observers see it in flight until the
        // callback overwrites it.
        uiState.setUiStateType(DCUpdateNicknameUiStateType.updating);
        uiStateLiveData.setValue(uiState);

        repository.updateAccount(uiState.getUiData(), new DCAuthBaseRepository.DCUpdateAccountListener() {
            @Override
            public void onUpdateAccountResult(DCUpdateAccountModel updateAccountModel, String error) {

                // An error takes priority even if a model is also returned; the message is stored
                // on the shared data for the screen.
                if (error != null) {

                    uiState.setUiStateType(DCUpdateNicknameUiStateType.error);

                    uiState.getUiData().setError(error);

                    uiStateLiveData.setValue(uiState);

                    return;
                }

                // If both arguments are null, nothing is published and the state stays updating.
                if (updateAccountModel != null) {

                    uiState.setUiStateType(DCUpdateNicknameUiStateType.success);

                    uiState.getUiData().setError(null);

                    uiStateLiveData.setValue(uiState);

                    return;

                }

            }
        });

    }

}
