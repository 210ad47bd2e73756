/*
 * Holds the live view state for voucher redemption and starts redemptions through the repository.
 * Both fields are set by VoucherViewModelFactory rather than in a constructor.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

public class VoucherViewModel extends ViewModel {

    public MutableLiveData liveState;
    public VoucherRepository repository;

    public final void redeemVoucher(String code) {
        // Publishing processing before the request starts means observers see it ahead of the
        // handler's success or error state.
        StatusViewState processingState = new StatusViewState();
        processingState.state = VoucherState.processing;
        liveState.setValue(processingState);
        repository.redeemVoucher(code, new RedeemResultHandler(VoucherViewModel.this));
    }

}
