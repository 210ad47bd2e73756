/*
 * Supplies ViewModelProvider with DCBookingShareViewModel instances, all sharing the one
 * repository that was given to the factory.
 */
package asia.diningcity.android.views.share.booking.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.repositories.share.DCShareRepository;

public class DCBookingShareViewModelFactory implements ViewModelProvider.Factory {

    DCShareRepository repository;

    public DCBookingShareViewModelFactory(DCShareRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass: whatever class is requested, a DCBookingShareViewModel is built and
        // cast unchecked to T, so callers must ask for that class.
        return (T) new DCBookingShareViewModel(repository);
    }

}
