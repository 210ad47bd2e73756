/*
 * Loads the delete-account summary once for each view model instance: the constructor requests it
 * from the repository at once, and the listener stores the result in summary and publishes it on
 * summaryViewModel. When the request fails the error is only logged, so the LiveData never
 * receives a value and observers get nothing to show. setLastScreeName passes the screen name on
 * to the repository.
 */
package asia.diningcity.android.views.profile.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.views.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.views.auth.repositories.DCAuthRepository;

public class DCDeleteAccountViewModel extends ViewModel {

    // Variables
    private final String TAG = "DCDeleteAccountViewModel";

    // Data Source
    private DCAuthRepository repository;

    // LiveData Variables
    MutableLiveData<DCDeleteAccountSummaryModel> summaryViewModel = new MutableLiveData<>();
    private DCDeleteAccountSummaryModel summary;

    public DCDeleteAccountViewModel(DCAuthRepository repository) {

        this.repository = repository;

        if (summary == null) {
            getDeleteAccountSummary();
        }
    }

    // LiveData
    public MutableLiveData<DCDeleteAccountSummaryModel> getSummaryViewModel() {
        return summaryViewModel;
    }

    public void setLastScreeName(String screenName) {
        repository.setLastScreenName(screenName);
    }

    // Data Source
    private void getDeleteAccountSummary() {

        repository.getDeleteAccountSummary(new DCAuthBaseRepository.DCGetDeleteAccountSummaryListener() {
            @Override
            public void onGetDeleteAccountSummaryResult(DCDeleteAccountSummaryModel summary, String error) {

                // Any error wins over the summary, even if one was delivered along with it.
                if (error != null) {
                    Log.e(TAG, error);
                    return;
                }

                setSummary(summary);
            }
        });
    }

    private void setSummary(DCDeleteAccountSummaryModel summary) {

        this.summary = summary;
        // setValue only works on the main thread, so this relies on the repository invoking the
        // listener there.
        summaryViewModel.setValue(summary);
    }
}
