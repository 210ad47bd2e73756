package asia.diningcity.android.ui.vouchers.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r0_2;

import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

public class VoucherViewModelFactory implements r0_2 {

    public VoucherRepository repository;

    @Override
    public final ViewModel a(Class modelClass) {
        VoucherViewModel viewModel = new VoucherViewModel();
        viewModel.liveState = new Q_2(null);
        viewModel.repository = repository;
        return viewModel;
    }
}
