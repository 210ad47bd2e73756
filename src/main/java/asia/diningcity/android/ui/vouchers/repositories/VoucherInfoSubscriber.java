/*
 * Delivers a fetched DCVoucherInfoModel to a VoucherInfoCallback and logs errors under the
 * repository's tag.
 */
package asia.diningcity.android.ui.vouchers.repositories;

import android.util.Log;

import asia.diningcity.android.model.DCVoucherInfoModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class VoucherInfoSubscriber extends DisposableObserver {

    public final VoucherRepository repository;
    public final VoucherRepository.VoucherInfoCallback callback;

    public VoucherInfoSubscriber(VoucherRepository repository, VoucherRepository.VoucherInfoCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        // The callback hears of a failure, as null, only when the throwable carries a localized
        // message; the stack trace is printed in both cases.
        if (e.getLocalizedMessage() != null) {
            Log.e(repository.tag, e.getLocalizedMessage());
            callback.onResult(null);
        }
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object o) {
        DCVoucherInfoModel response = (DCVoucherInfoModel) o;
        callback.onResult(response);
    }
}
