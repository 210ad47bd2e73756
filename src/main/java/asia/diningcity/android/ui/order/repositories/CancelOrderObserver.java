/*
 * Turns the outcome of a cancel-order request into a call to OrderRepository.CancelCallback: any
 * emitted body counts as success and is reported as (null, true) without being read, and an error
 * is reported as (message, false). The repository reference is held only for its log tag.
 */
package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.observers.DisposableObserver;

import okhttp3.ResponseBody;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;

class CancelOrderObserver extends DisposableObserver<ResponseBody> {

    public final OrderRepository repository;
    public final OrderRepository.CancelCallback callback;

    public CancelOrderObserver(OrderRepository repository, @NonNull final OrderRepository.CancelCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onNext(@NonNull final ResponseBody response) {
        this.callback.onCancelled(null, true);
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        // Starts as the localized message and falls back to the description. It is overwritten by
        // the server's error text when the throwable is an ApiException with a parsable body.
        String message = e.getLocalizedMessage();
        if(message != null) {
            Log.e(this.repository.logTag, ((e.getLocalizedMessage())));
        }
        // Catching Exception covers the failed cast and a missing body (a network error). Those
        // failures report the throwable's own message.
        if (message == null) {
            message = e.toString();
        }
        try {
            ApiException error = (ApiException) e;
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            // The parsed message replaces the fallback as it is, so a body whose message is null
            // or empty is passed on that way.
            message = errorBody.getErrorMessage();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        CancelOrderObserver.this.callback.onCancelled(message, false);
    }

    @Override
    public final void onComplete() {

    }
}
