package asia.diningcity.android.ui.order.repositories;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Has no callback. It only checks the response status and prints errors.
 */
class CheckResponseObserver extends DisposableObserver<Response> {

    CheckResponseObserver() {

    }

    @Override
    public final void onNext(@NonNull final Response originalResponse) {
        // A non-2xx response is handed to onError, which prints it. Nothing in this class reports
        // it to a caller.
        if (!originalResponse.isSuccessful()) {
            onError(new HttpException(originalResponse));
        }
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        // A throwable that is not an ApiException, or one without an error body (a timeout), is
        // only printed.
        if (!(e instanceof ApiException)) {
            return;
        }
        ApiException error = (ApiException) e;
        try {
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            if (errorBody != null && errorBody.getErrorMessage() != null) {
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
