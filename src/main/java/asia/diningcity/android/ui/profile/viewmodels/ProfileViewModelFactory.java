package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class ProfileViewModelFactory implements ViewModelProvider.Factory {

    public SignUpRepository repository;

    @Override
    public final ViewModel create(final Class modelClass) {
        ProfileViewModel viewModel = new ProfileViewModel();
        viewModel.liveData = new Q_2(null);
        new Q_2(null);
        viewModel.repository = repository;
        return viewModel;
    }
}
