/*
 * Requests a summary for the delete-account screen from the auth repository as soon as the view
 * model is built, and publishes it through LiveData. A failed load is only logged, so observers
 * keep seeing no value.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

public class DCDeleteAccountViewModel extends ViewModel {
    private final String TAG = "DCDeleteAccountViewModel";
    private DCAuthRepository repository;
    private DeleteAccountInfo summary;
    MutableLiveData<DeleteAccountInfo> summaryViewModel = new MutableLiveData<>();

    public DCDeleteAccountViewModel(
            DCAuthRepository repository
    ) {
        this.repository = repository;
        // The field is still null at this point, so every new instance starts one summary request.
        if (summary == null) {
            getDeleteAccountSummary();
        }
    }

    public MutableLiveData<DeleteAccountInfo> getSummaryViewModel() {
        return summaryViewModel;
    }

    public void setLastScreeName(String screenName) {
        repository.setLastScreenName(screenName);
    }

    private void getDeleteAccountSummary() {
        repository.getDeleteAccountSummary(new DCAuthBaseRepository.DCGetDeleteAccountSummaryListener() {
            @Override
            public void onGetDeleteAccountSummaryResult(DeleteAccountInfo json, String error) {
                // On error the LiveData is left untouched and the message goes to the log under
                // TAG.
                if (error != null) {
                    Log.e(TAG, error);
                    return;
                }
                setSummary(json);
            }
        });
    }

    /**
     * Keeps the reference and pushes it with setValue, which must be called on the main thread.
     */
    private void setSummary(DeleteAccountInfo summary) {
        this.summary = summary;
        summaryViewModel.setValue(summary);
    }
}
