package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCResetPasswordMethodModel;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

/**
 * Loads the reset-password state from the repository and at once asks the repository for the reset
 * methods available for that account and area code. The reply is stored as method data. Each
 * setter saves the state back to the repository and posts it to observers. bindDataFinished is a
 * separate flag that only the view sets.
 */
public class DCResetPasswordViewModel extends ViewModel {
    private MutableLiveData<DCResetPasswordUiState> uiStateLiveData = new MutableLiveData<>(null);
    private MutableLiveData<Boolean> bindDataFinishedLiveData = new MutableLiveData<>(false);
    private DCAuthRepository repository;
    private DCResetPasswordUiState uiState;

    public DCResetPasswordViewModel (DCAuthRepository repository) {
        this.repository = repository;
        uiState = repository.getResetPasswordUiState();
        // This request runs from the constructor, so the repository must already hold the account
        // and area code before the factory creates this ViewModel.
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
        // Each call re-posts the current state, so a new observer sees the latest method data.
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    public MutableLiveData<Boolean> getBindDataFinishedLiveData() {
        return bindDataFinishedLiveData;
    }

    public void requestResetPasswordMethod(String account, String areaCode) {
        repository.requestResetPasswordMethod(account, areaCode, new DCAuthBaseRepository.DCRequestResetPasswordMethodListener() {
            @Override
            public void onRequestResetPasswordMethodResult(DCResetPasswordMethodModel resetPasswordMethod) {
                // The reply goes through setMethodData, so it is saved to the repository and
                // posted, as a setter change would be.
                setMethodData(resetPasswordMethod);
            }
        });
    }
}
