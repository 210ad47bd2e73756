/*
 * Builds BookingShareViewModel instances wired to one shared repository.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.repositories.share.ShareRepository;

public class BookingShareViewModelFactory implements ViewModelProvider.Factory {
    public final ShareRepository repository;

    public BookingShareViewModelFactory(ShareRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so this factory only suits BookingShareViewModel; the cast is
        // unchecked.
        BookingShareViewModel output = new BookingShareViewModel();
        // LiveData starts holding null until loadShareData posts ReadyState.
        output.liveData = new MutableLiveData<>(null);
        output.repository = repository;
        return (T) output;
    }
}
