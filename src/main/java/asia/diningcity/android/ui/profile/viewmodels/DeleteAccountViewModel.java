/*
 * Requests the deletion summary from the repository as soon as it is built. It exposes the result
 * through info and infoLiveData once the callback runs.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class DeleteAccountViewModel extends ViewModel {

    public final SignUpRepository repository;
    public final MutableLiveData infoLiveData = new MutableLiveData();
    public DeleteAccountInfo info;
    /**
     * Log tag the callback uses when the summary request fails.
     */
    public final String tag = DeleteAccountViewModel.class.getSimpleName();

    public DeleteAccountViewModel(final SignUpRepository repository) {
        this.repository = repository;
        if (this.info == null) {
            final DeleteAccountInfoCallback callback = new DeleteAccountInfoCallback(this);
            repository.loadDeleteAccountSummary(callback);
        }
    }
}
