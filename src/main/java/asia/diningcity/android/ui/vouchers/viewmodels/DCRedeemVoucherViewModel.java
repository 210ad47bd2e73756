/*
 * Drives the redeem-voucher screen by publishing DCRedeemVoucherState values through one LiveData.
 * redeemVoucher first publishes processing, then asks the repository to redeem the code and turns
 * its callback into a success state or an error state that carries the message. Other states are
 * set from outside through setRedeemVoucherState. The repository delivers its callback on the main
 * thread, which is where LiveData.setValue must be called.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.ui.vouchers.repositories.DCVouchersRepository;

public class DCRedeemVoucherViewModel extends ViewModel {

    MutableLiveData<DCRedeemVoucherState> stateLiveData;
    DCVouchersRepository repository;

    public DCRedeemVoucherViewModel(DCVouchersRepository repository) {
        // Starts out null, so observers must handle a null state until something is set.
        this.stateLiveData = new MutableLiveData<>(null);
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

    public void redeemVoucher(String code) {
        setRedeemVoucherState(DCRedeemVoucherStateType.processing);
        repository.redeemVoucher(code, new DCVouchersRepository.DCVouchersRedeemListener() {
            @Override
            public void onRedeemVoucherResult(Boolean result, String errorMessage) {
                if (result) {
                    setRedeemVoucherState(DCRedeemVoucherStateType.success);
                } else {
                    setRedeemVoucherErrorState(errorMessage);
                }
            }
        });
    }

    private void setStateLiveData(DCRedeemVoucherState state) {
        stateLiveData.setValue(state);
    }

}
