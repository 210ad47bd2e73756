/*
 * Builds a VoucherViewModel for any requested class, whatever modelClass is. It gets a live state
 * that starts as null and the repository stored on this factory, which must be set before create
 * is called.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

public class VoucherViewModelFactory implements ViewModelProvider.Factory {

    public VoucherRepository repository;

    @Override
    public final ViewModel create(Class modelClass) {
        VoucherViewModel viewModel = new VoucherViewModel();
        viewModel.liveState = new MutableLiveData(null);
        viewModel.repository = repository;
        return viewModel;
    }
}
