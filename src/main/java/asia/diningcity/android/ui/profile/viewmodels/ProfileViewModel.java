package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.o0_2;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

/**
 * Holds the repository and liveData, which ProfileViewModelFactory sets.
 */
public class ProfileViewModel extends o0_2 {
    public SignUpRepository repository;
    public Q_2 liveData;

}
