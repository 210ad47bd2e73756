package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r0_2;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class DeleteAccountViewModelFactory implements r0_2 {

    public SignUpRepository repository;

    @Override
    public final ViewModel a(final Class modelClass) {
        return new DeleteAccountViewModel(repository);
    }
}
