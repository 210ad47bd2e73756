package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

/**
 * Passes the list from the payment channel request to the view model. A null list means a server
 * error whose body could be parsed.
 */
class OrderListObserver extends DisposableObserver<List> {

    public final OrderRepository repository;
    public final OrderDetailCallback viewModel;

    public OrderListObserver(OrderRepository repository, @NonNull final OrderDetailCallback viewModel) {
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(@NonNull final List response) {
        this.viewModel.onPaymentChannelsLoaded(response);
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        String message = e.getLocalizedMessage();
        if(message != null) {
            Log.e(this.repository.logTag, ((e.getLocalizedMessage())));
        }
        // Non-ApiException throwables fail this cast inside the try. They are only printed, and
        // onPaymentChannelsLoaded is not called for them.
        try {
            ApiException error = (ApiException) e;
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            // throws on a missing error body, which skips the callback
            errorBody.getErrorMessage();
            OrderListObserver.this.viewModel.onPaymentChannelsLoaded(null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onComplete() {

    }
}
