/*
 * Lets ViewModelProvider build DCRedeemVoucherViewModel with a repository passed in, since that
 * view model has no no-argument constructor.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.vouchers.repositories.DCVouchersRepository;

public class DCRedeemVoucherViewModelFactory implements ViewModelProvider.Factory {

    private DCVouchersRepository repository;

    public DCRedeemVoucherViewModelFactory(DCVouchersRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; this always returns the redeem view model, cast to whatever type
        // was requested.
        return (T) new DCRedeemVoucherViewModel(repository);
    }
}
