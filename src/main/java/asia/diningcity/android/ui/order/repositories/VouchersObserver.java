/*
 * Unpacks a voucher search response for the view model's onVouchersChanged, passing the applicable
 * count and the voucher list with a null message, or two nulls and an error text when the request
 * fails. The repository is used only for its log tag.
 */
package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCVouchersResponseModel;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

class VouchersObserver extends DisposableObserver<DCVouchersResponseModel> {

    public final OrderRepository repository;
    public final OrderDetailCallback viewModel;

    public VouchersObserver(OrderRepository repository, @NonNull final OrderDetailCallback viewModel) {
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(@NonNull final DCVouchersResponseModel response) {
        VouchersObserver.this.viewModel.onVouchersChanged(response.getApplicableCount(), response.getVouchers(), null);
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        String message = e.getLocalizedMessage();
        // On error both the count and the list are null and only the message is set. An error with
        // no message is reported with its description instead.
        if (message != null) {
            Log.e(this.repository.logTag, ((e.getLocalizedMessage())));
        }
        // The fallback to the description makes the message argument non-null on every error; for
        // example, an exception with no message is reported by its class name alone.
        VouchersObserver.this.viewModel.onVouchersChanged(null, null, message != null ? message : e.toString());
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {

    }
}
