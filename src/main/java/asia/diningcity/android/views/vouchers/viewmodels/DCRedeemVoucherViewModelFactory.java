/*
 * Lets ViewModelProvider build DCRedeemVoucherViewModel, whose constructor needs a repository, by
 * passing in the repository this factory holds.
 */
package asia.diningcity.android.views.vouchers.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.views.vouchers.repositories.DCVouchersRepository;

public class DCRedeemVoucherViewModelFactory implements ViewModelProvider.Factory {

    private DCVouchersRepository repository;

    public DCRedeemVoucherViewModelFactory (DCVouchersRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, so this view model is returned for any requested class.
        return (T) new DCRedeemVoucherViewModel(repository);
    }
}
