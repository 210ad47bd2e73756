package asia.diningcity.android.ui.order.repositories;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.rest.ApiException;

import java.io.IOException;

/**
 * Reports payment info or the server's error message to the callback. A null callback is tolerated
 * on both paths.
 */
class PaymentInfoObserver extends X8.a_2<DCPaymentInfoModel> {

    public final OrderRepository.PaymentInfoCallback callback;

    public PaymentInfoObserver(@NonNull final OrderRepository.PaymentInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(@NonNull final DCPaymentInfoModel response) {
        if (PaymentInfoObserver.this.callback != null) {
            PaymentInfoObserver.this.callback.onPaymentInfoLoaded(response, null);
        }
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        // The cast is outside the try, and only IOException is caught. Any other throwable type
        // escapes onError.
        ApiException error = (ApiException) e;
        try {
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            // A null or empty error message is dropped without calling the callback.
            if (errorBody.getErrorMessage() != null) {
                if (!errorBody.getErrorMessage().isEmpty()) {
                    if (PaymentInfoObserver.this.callback != null) {
                        PaymentInfoObserver.this.callback.onPaymentInfoLoaded(null, errorBody.getErrorMessage());
                    }
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onComplete() {

    }
}
