package asia.diningcity.android.ui.order.repositories;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;

import java.io.IOException;

import retrofit2.Response;

/**
 * Has no callback. It only checks the response status and prints errors.
 */
class CheckResponseObserver extends X8.a_2<Response> {

    CheckResponseObserver() {

    }

    @Override
    public final void onNext(@NonNull final Response originalResponse) {
        // Any non-2xx response throws out of onNext. Nothing in this class reports it to a caller.
        if (!originalResponse.isSuccessful()) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        // This cast sits outside the try, which catches only IOException. A throwable that is not
        // an ApiException therefore escapes onError.
        ApiException error = (ApiException) e;
        try {
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            if (errorBody.getErrorMessage() != null) {
                errorBody.getErrorMessage().isEmpty();
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onComplete() {

    }
}
