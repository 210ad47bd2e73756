/*
 * Passes the payment info loaded for a deal selection to an OrderRepository.PaymentInfoCallback,
 * or a null model with an error message when the request fails. The failure text comes from a
 * non-empty server message when the throwable is an ApiException with a readable body. Otherwise
 * it is the throwable's localized message, else its description, so it is never null.
 */
package asia.diningcity.android.ui.order.repositories;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

class PaymentInfoObserver extends DisposableObserver<DCPaymentInfoModel> {

    public final OrderRepository.PaymentInfoCallback callback;

    public PaymentInfoObserver(@NonNull final OrderRepository.PaymentInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(@NonNull final DCPaymentInfoModel response) {
        // A null callback is tolerated here and in onError; the response is then discarded.
        if (PaymentInfoObserver.this.callback != null) {
            PaymentInfoObserver.this.callback.onPaymentInfoLoaded(response, null);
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
            // An empty server message keeps the throwable's text, so the callback never receives
            // blank text from this path.
            if (errorBody.getErrorMessage() != null) {
                if (!errorBody.getErrorMessage().isEmpty()) {
                    message = errorBody.getErrorMessage();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (PaymentInfoObserver.this.callback != null) {
            PaymentInfoObserver.this.callback.onPaymentInfoLoaded(null, message);
        }
    }

    @Override
    public final void onComplete() {

    }
}
