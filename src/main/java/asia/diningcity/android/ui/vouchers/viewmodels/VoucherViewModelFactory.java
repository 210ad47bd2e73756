package asia.diningcity.android.ui.vouchers.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.r0_2;

import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

public class VoucherViewModelFactory implements r0_2 {

    public VoucherRepository repository;

    @Override
    public final o0_2 a(Class modelClass) {
        VoucherViewModel viewModel = new VoucherViewModel();
        viewModel.liveState = new Q_2(null);
        viewModel.repository = repository;
        return viewModel;
    }
}
