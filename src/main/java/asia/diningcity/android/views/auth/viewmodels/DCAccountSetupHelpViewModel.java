/*
 * Keeps the account setup help form in one state object, read from the repository when the
 * ViewModel is built. Each setter changes that object, stores it back in the repository and
 * re-emits it through uiStateLiveData. requestAccountSetupHelp sends a request only when none is
 * running and email, first name and last name are all non-empty. The listener then clears the busy
 * flag and reports through warningLiveData, and only a successful request sets completedLiveData
 * to true.
 */
package asia.diningcity.android.views.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.R;
import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCAccountSetupHelpViewModel extends ViewModel {

    private DCAccountSetupHelpUiState uiState;
    private MutableLiveData<DCAccountSetupHelpUiState> uiStateLiveData = new MutableLiveData<>(null);
    private DCAuthRepository repository;

    private MutableLiveData<String> warningLiveData = new MutableLiveData<String>(null);
    private MutableLiveData<Boolean> completedLiveData = new MutableLiveData<>(false);

    public DCAccountSetupHelpViewModel(DCAuthRepository repository) {
        super();

        this.repository = repository;
        uiState = this.repository.getAccountSetupHelpUiState();
    }

    public MutableLiveData<DCAccountSetupHelpUiState> getUiStateLiveData() {
        // Re-emits the current state on each call, so a view that asks for the LiveData after
        // construction still gets the loaded values.
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    public MutableLiveData<String> getWarningLiveData() {
        return warningLiveData;
    }

    public MutableLiveData<Boolean> getCompletedLiveData() {
        return completedLiveData;
    }

    public void setEmail(String email) {
        uiState.setEmail(email);
        // The constructor loads its state through the matching repository getter, so storing it
        // here lets a later instance built on the same repository pick up these values.
        repository.setAccountSetupHelpUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setLastName(String lastName) {
        uiState.setLastName(lastName);
        repository.setAccountSetupHelpUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setFirstName(String firstName) {
        uiState.setFirstName(firstName);
        repository.setAccountSetupHelpUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setProcessing(Boolean processing) {
        uiState.setProcessing(processing);
        repository.setAccountSetupHelpUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void requestAccountSetupHelp() {
        // Ignores repeat taps while a request is still running.
        if (uiState.getProcessing())
            return;
        else if (uiState.getEmail() == null ||
                uiState.getEmail().isEmpty() ||
                uiState.getFirstName() == null ||
                uiState.getFirstName().isEmpty() ||
                uiState.getLastName() == null ||
                uiState.getLastName().isEmpty()) {
            // A blank required field ends the call here with no warning and no request. The flag
            // is set on the object only, so observers are not told.
            uiState.setProcessing(false);
            return;
        }

        // The busy flag is set on the object only; observers see it at the next emission.
        uiState.setProcessing(true);
        // Area code, phone number and token are not checked and are sent as they stand, null
        // included.
        this.repository.requestAccountSetupHelp(uiState.getEmail(), uiState.getFirstName(), uiState.getLastName(), uiState.getAreaCode(), uiState.getPhoneNumber(), uiState.getResetPasswordToken(), new DCAuthBaseRepository.DCRequestAccountSetupHelpListener() {
            @Override
            public void onRequestAccountSetupHelpResult(Boolean success, String message) {
                if (success) {
                    setProcessing(false);
                    // On success the busy flag is cleared first, then the localized confirmation
                    // is posted, then completion is signalled.
                    warningLiveData.setValue(repository.getText(R.string.message_help_received).toString());
                    completedLiveData.setValue(true);
                } else {
                    // A failure with no message only clears the busy flag.
                    if (message != null)
                        warningLiveData.setValue(message);
                    setProcessing(false);
                }
            }
        });
    }
}
