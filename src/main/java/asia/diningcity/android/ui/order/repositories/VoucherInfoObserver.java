package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Delivers voucher info, or the throwable's localized message (its description when it has none),
 * to the view model. The other
 * argument is null.
 */
class VoucherInfoObserver extends DisposableObserver<DCVoucherInfoModel> {

    public final OrderRepository repository;
    public final OrderDetailCallback viewModel;

    public VoucherInfoObserver(OrderRepository repository, @NonNull final OrderDetailCallback viewModel) {
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(@NonNull final DCVoucherInfoModel response) {
        VoucherInfoObserver.this.viewModel.onVoucherInfoLoaded(response, null);
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
        // An error without a localized message is reported by its description. The stack trace is
        // printed after the callback runs.
        Log.e(this.repository.logTag, message);
        VoucherInfoObserver.this.viewModel.onVoucherInfoLoaded(null, message);
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {

    }
}
