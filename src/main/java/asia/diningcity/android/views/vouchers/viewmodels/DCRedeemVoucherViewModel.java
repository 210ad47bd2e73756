/*
 * Holds the redeem flow's current state in LiveData and runs a redemption through the repository.
 * redeemVoucher first publishes processing, then the listener publishes success, or an error state
 * carrying the server message, which may be null. LiveData.setValue must be called on the main
 * thread. The repository observes on the main thread, so its callback can set the value directly.
 */
package asia.diningcity.android.views.vouchers.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.views.vouchers.repositories.DCVouchersRepository;

public class DCRedeemVoucherViewModel extends ViewModel {
    MutableLiveData<DCRedeemVoucherState> stateLiveData;
    DCVouchersRepository repository;

    public DCRedeemVoucherViewModel(DCVouchersRepository repository) {
        super();
        // Starts as null, so an observer attached before any action receives null rather than a
        // state.
        stateLiveData = new MutableLiveData<>(null);
        this.repository = repository;
    }

    public MutableLiveData<DCRedeemVoucherState> getStateLiveData() {
        return stateLiveData;
    }

    public void setRedeemVoucherState(DCRedeemVoucherStateType type) {
        setStateLiveData(DCRedeemVoucherState.newGeneralState(type));
    }

    public void setRedeemVoucherErrorState(String errorMessage) {
        setStateLiveData(DCRedeemVoucherState.newErrorState(errorMessage));
    }

    //-- Actions --//
    public void redeemVoucher(String voucherCode) {
        // Published before the request, so processing shows until the asynchronous result replaces
        // it.
        setRedeemVoucherState(DCRedeemVoucherStateType.processing);
        repository.redeemVoucher(voucherCode, new DCVouchersRepository.DCVouchersRedeemListener() {
            @Override
            public void onRedeemVoucherResult(Boolean isSuccess, String errorMessage) {
                if (isSuccess) {
                    DCRedeemVoucherViewModel.this.setRedeemVoucherState(DCRedeemVoucherStateType.success);
                } else {
                    DCRedeemVoucherViewModel.this.setRedeemVoucherErrorState(errorMessage);
                }
            }
        });
    }

    private void setStateLiveData(DCRedeemVoucherState state) {
        stateLiveData.setValue(state);
    }
}
