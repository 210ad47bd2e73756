package asia.diningcity.android.ui.vouchers.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

public class VoucherViewModelFactory implements ViewModelProvider.Factory {

    public VoucherRepository repository;

    @Override
    public final ViewModel create(Class modelClass) {
        VoucherViewModel viewModel = new VoucherViewModel();
        viewModel.liveState = new Q_2(null);
        viewModel.repository = repository;
        return viewModel;
    }
}
