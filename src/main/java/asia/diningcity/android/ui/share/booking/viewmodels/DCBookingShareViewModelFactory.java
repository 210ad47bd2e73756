/*
 * Builds the booking share view model with a given repository. The requested class is ignored:
 * create always returns a new DCBookingShareViewModel cast to T, so it serves only requests for
 * that class.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.repositories.share.DCShareRepository;

public class DCBookingShareViewModelFactory implements ViewModelProvider.Factory {

    DCShareRepository repository;

    public DCBookingShareViewModelFactory(DCShareRepository repository) {
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new DCBookingShareViewModel(repository);
    }
}
