/*
 * Holds the account-setup help form and sends it through the repository. Each setter updates the
 * state object, saves it back to the repository, and then posts it to observers. A send is refused
 * while one is already running or while email, first name or last name is blank. On completion the
 * result is reported through the warning and completed live data.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCAccountSetupHelpViewModel extends ViewModel {
    /**
     * Starts at null and is filled on the first call to getUiStateLiveData.
     */
    private MutableLiveData<DCAccountSetupHelpUiState> uiStateLiveData = new MutableLiveData<>(null);
    private MutableLiveData<String> warningLiveData = new MutableLiveData<>(null);
    private MutableLiveData<Boolean> completedLiveData = new MutableLiveData<>(false);
    private DCAuthRepository repository;
    private DCAccountSetupHelpUiState uiState;

    public DCAccountSetupHelpViewModel(DCAuthRepository repository) {
        this.repository = repository;
        // The form state comes from the repository, so values written by the setters survive a new
        // ViewModel built on the same repository.
        uiState = repository.getAccountSetupHelpUiState();
    }

    public MutableLiveData<DCAccountSetupHelpUiState> getUiStateLiveData() {
        // Each call re-posts the current state, so a new observer gets the latest form at once.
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
        // The loop runs at most once; its breaks act as early exits from the checks.
        while (true) {
            // While a request is running, further calls are ignored, which prevents duplicate
            // submissions.
            if (uiState.getProcessing()) {
                break;
            }
            // Failed validation only clears the processing flag. No warning is posted and nothing
            // is sent.
            if (uiState.getEmail() == null || uiState.getEmail().isEmpty() || uiState.getFirstName() == null || uiState.getFirstName().isEmpty() || uiState.getLastName() == null || uiState.getLastName().isEmpty()) {
                uiState.setProcessing(false);
                break;
            }
            // The flag is set directly on the state object, not through setProcessing, so it is
            // neither saved to the repository nor posted before the request starts.
            uiState.setProcessing(true);
            repository.requestAccountSetupHelp(uiState.getEmail(), uiState.getFirstName(), uiState.getLastName(), uiState.getAreaCode(), uiState.getPhoneNumber(), uiState.getResetPasswordToken(), new DCAuthBaseRepository.DCRequestAccountSetupHelpListener() {
                @Override
                public void onRequestAccountSetupHelpResult(Boolean result, String message) {
                    // On success, processing is cleared, the help_received text is shown as a
                    // warning, and completed becomes true. On failure, a non-null message is shown
                    // and processing is cleared.
                    if (result) {
                        setProcessing(false);
                        warningLiveData.setValue(repository.getText(R.string.message_help_received).toString());
                        completedLiveData.setValue(true);
                    } else {
                        if (message != null) {
                            warningLiveData.setValue(message);
                        }
                        setProcessing(false);
                    }
                }
            });
            break;

        }
    }
}
