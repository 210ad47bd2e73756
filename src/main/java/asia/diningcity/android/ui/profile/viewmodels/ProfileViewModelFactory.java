/*
 * Creates a ProfileViewModel for any requested class, giving it a LiveData that starts at null and
 * this factory's repository, which should be set before create.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.auth.repositories.SignUpRepository;

public class ProfileViewModelFactory implements ViewModelProvider.Factory {

    public SignUpRepository repository;

    @Override
    public final ViewModel create(final Class modelClass) {
        ProfileViewModel viewModel = new ProfileViewModel();
        viewModel.liveData = new MutableLiveData(null);
        new MutableLiveData(null);
        viewModel.repository = repository;
        return viewModel;
    }
}
