package asia.diningcity.android.viewmodels.paymentflow;

import com.google.gson.JsonObject;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;

import java.io.IOException;

class PayReadySubscriber extends X8.a_2 {

    public final PaymentFlowViewModel.PayReadyListener listener;

    public PayReadySubscriber(PaymentFlowViewModel.PayReadyListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onComplete() {

    }

    /**
     * Only an error body with a non-empty error message reaches the listener. In every other case,
     * including an IOException while parsing, nothing is reported.
     */
    @Override
    public final void onError(Throwable e) {
        final ApiException apiException = (ApiException) e;
        try {
            final DCGeneralNewResponseModel errorResponseBody = apiException.getErrorBodyAs(DCGeneralNewResponseModel.class);

            if (errorResponseBody.getErrorMessage() != null && !errorResponseBody.getErrorMessage().isEmpty()) {
                if (listener != null) {
                    listener.onPayReady(null, errorResponseBody.getErrorMessage());
                }
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    @Override
    public final void onNext(Object o) {
        final JsonObject response = (JsonObject) o;
        listener.onPayReady(response, null);
    }
}
