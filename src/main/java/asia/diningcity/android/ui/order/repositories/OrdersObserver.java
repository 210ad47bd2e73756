package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

/**
 * Delivers a list of orders. A null list means the request failed.
 */
class OrdersObserver extends DisposableObserver<List> {

    public final OrderRepository repository;
    public final OrderRepository.OrdersCallback callback;

    public OrdersObserver(OrderRepository repository, @NonNull final OrderRepository.OrdersCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onNext(@NonNull final List response) {
        OrdersObserver.this.callback.onOrdersLoaded(response);
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        String message = e.getLocalizedMessage();
        if(message != null) {
            Log.e(this.repository.logTag, ((e.getLocalizedMessage())));
        }
        // Any throwable that is not an ApiException fails the cast here, and a missing error body (a
        // network error) throws below. Either is only printed; the callback is told all the same.
        try {
            ApiException error = (ApiException) e;
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            errorBody.getErrorMessage();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        OrdersObserver.this.callback.onOrdersLoaded(null);
    }

    @Override
    public final void onComplete() {

    }
}
