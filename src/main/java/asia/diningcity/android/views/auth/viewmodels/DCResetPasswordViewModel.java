/*
 * Loads the reset-password state from the repository and at once asks the repository for the reset
 * methods available to the stored account and area code. The result arrives through a listener and
 * goes through setMethodData, which, like the other setters, changes the shared state, stores it
 * back and re-emits it. bindDataFinishedLiveData is a separate flag set through
 * setBindDataFinished.
 */
package asia.diningcity.android.views.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCResetPasswordMethodModel;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCResetPasswordViewModel extends ViewModel {

    private DCResetPasswordUiState uiState;
    private MutableLiveData<DCResetPasswordUiState> uiStateLiveData = new MutableLiveData<>(null);
    private DCAuthRepository repository;

    private MutableLiveData<Boolean> bindDataFinishedLiveData = new MutableLiveData<>(false);

    public DCResetPasswordViewModel(DCAuthRepository repository) {
        super();

        this.repository = repository;
        uiState = this.repository.getResetPasswordUiState();
        // Runs at construction, so the account and area code must already be in the repository's
        // state before the factory builds this instance.
        requestResetPasswordMethod(uiState.getAccount(), uiState.getAreaCode());
    }

    public void setAccount(String account) {
        uiState.setAccount(account);
        repository.setResetPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setResetMethod(DCSignInAccountType resetMethod) {
        uiState.setResetMethod(resetMethod);
        repository.setResetPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setMethodData(DCResetPasswordMethodModel methodData) {
        uiState.setMethodData(methodData);
        repository.setResetPasswordUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setBindDataFinished(Boolean bindDataFinished) {
        bindDataFinishedLiveData.setValue(bindDataFinished);
    }

    public MutableLiveData<DCResetPasswordUiState> getUiStateLiveData() {
        // Re-emits on each call, so an observer that attaches late still gets the current state.
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    public MutableLiveData<Boolean> getBindDataFinishedLiveData() {
        return bindDataFinishedLiveData;
    }

    /**
     * Public, so the view can ask again with other values; each result replaces methodData.
     */
    public void requestResetPasswordMethod(String account, String areaCode) {
        repository.requestResetPasswordMethod(account, areaCode, new DCAuthBaseRepository.DCRequestResetPasswordMethodListener() {
            @Override
            public void onRequestResetPasswordMethodResult(DCResetPasswordMethodModel data) {

                // The data is stored as received, null included.
                setMethodData(data);
            }
        });
    }
}
