/*
 * Profile view model that holds only a repository and a LiveData, both assigned by its factory.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class ProfileViewModel extends ViewModel {
    public SignUpRepository repository;
    public MutableLiveData liveData;

}
