/*
 * Delivers one fetched order, or an error message, to an OrderRepository.OrderCallback via
 * onOrderLoaded, with the other argument null. The error text is chosen the same way for every
 * failure: a non-empty server message first, then the throwable's localized message, then its
 * description.
 */
package asia.diningcity.android.ui.order.repositories;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

class OrderObserver extends DisposableObserver<OrderDetail> {

    public final OrderRepository.OrderCallback callback;

    public OrderObserver(@NonNull final OrderRepository.OrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(@NonNull final OrderDetail response) {
        // The callback is checked for null before each delivery, so a call made without a callback
        // still runs the request and drops the result.
        if (OrderObserver.this.callback != null) {
            OrderObserver.this.callback.onOrderLoaded(response, null);
        }
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        // A throwable that is not an ApiException, or has no error body or message (a network
        // error), reports its own message instead.
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
        try {
            ApiException error = (ApiException) e;
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            // Both checks are needed, because only a non-empty server message may replace the
            // fallback.
            if (errorBody.getErrorMessage() != null) {
                if (!errorBody.getErrorMessage().isEmpty()) {
                    message = errorBody.getErrorMessage();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (OrderObserver.this.callback != null) {
            OrderObserver.this.callback.onOrderLoaded(null, message);
        }
    }

    @Override
    public final void onComplete() {

    }
}
