package asia.diningcity.android.viewmodels.paymentflow;

import com.google.gson.JsonObject;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

class PayReadySubscriber extends DisposableObserver {

    public final PaymentFlowViewModel.PayReadyListener listener;

    public PayReadySubscriber(PaymentFlowViewModel.PayReadyListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onComplete() {

    }

    /**
     * An error body's non-empty error message reaches the listener. In every other case (not an
     * ApiException, no error body as on a network error, or a parse failure) the throwable's own
     * message does.
     */
    @Override
    public final void onError(Throwable e) {
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
        try {
            final ApiException apiException = (ApiException) e;
            final DCGeneralNewResponseModel errorResponseBody = apiException.getErrorBodyAs(DCGeneralNewResponseModel.class);

            if (errorResponseBody.getErrorMessage() != null && !errorResponseBody.getErrorMessage().isEmpty()) {
                message = errorResponseBody.getErrorMessage();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (listener != null) {
            listener.onPayReady(null, message);
        }
    }

    @Override
    public final void onNext(Object o) {
        final JsonObject response = (JsonObject) o;
        listener.onPayReady(response, null);
    }
}
