/*
 * Passes the voucher list from a DCVouchersResponseModel to a VouchersCallback and logs failures
 * under the repository's tag.
 */
package asia.diningcity.android.ui.vouchers.repositories;

import android.util.Log;

import asia.diningcity.android.model.DCVouchersResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class VouchersSubscriber extends DisposableObserver {

    final public VoucherRepository repository;
    final public VoucherRepository.VouchersCallback callback;

    public VouchersSubscriber(VoucherRepository repository, VoucherRepository.VouchersCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        // A failure reaches the callback as null only when the throwable has a localized message;
        // the stack trace is printed either way.
        if (e.getLocalizedMessage() != null) {
            Log.e(repository.tag, e.getLocalizedMessage());
            callback.onResult(null);
        }
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object o) {
        DCVouchersResponseModel response = (DCVouchersResponseModel) o;
        response.getApplicableCount();
        // Only the voucher list is handed on to the callback.
        callback.onResult(response.getVouchers());
    }
}
