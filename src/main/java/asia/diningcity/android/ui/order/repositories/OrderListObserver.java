package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

/**
 * Passes the list from the payment channel request to the view model. A null list means the
 * request failed.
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
        // Any throwable that is not an ApiException fails the cast here, and a missing error body (a
        // network error) throws below. Either is only printed; the view model is told all the same.
        try {
            ApiException error = (ApiException) e;
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            errorBody.getErrorMessage();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        OrderListObserver.this.viewModel.onPaymentChannelsLoaded(null);
    }

    @Override
    public final void onComplete() {

    }
}
