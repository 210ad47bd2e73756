/*
 * Turns the outcome of a voucher redemption call into a RedeemCallback result. A successful HTTP
 * response reports success with no message, and an unsuccessful response is checked for a server
 * error message. A stream error reports failure with the server's message when it can be read, or
 * the throwable's own message otherwise. The repository is held only so onNext can reach its app
 * for a Retrofit converter.
 */
package asia.diningcity.android.ui.vouchers.repositories;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Response;

class RedeemSubscriber extends DisposableObserver {

    public final VoucherRepository repository;
    public final VoucherRepository.RedeemCallback callback;

    public RedeemSubscriber(VoucherRepository repository,
                            VoucherRepository.RedeemCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        // A throwable that is not an ApiException, or has no error body or message (a network
        // error), reports its own message instead of the server's.
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
        try {
            // A throwable of any other type fails this cast; the catch below swallows it, so the
            // message chosen above stands.
            ApiException exception = (ApiException) e;
            DCGeneralNewResponseModel responseModel =
                    (DCGeneralNewResponseModel) exception.parseErrorBody(DCGeneralNewResponseModel.class);
            if (responseModel.getErrorMessage() != null && !responseModel
                    .getErrorMessage().isEmpty()) {
                message = responseModel.getErrorMessage();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        // Runs whether or not parsing succeeded, so every stream error reaches the callback as a
        // failure.
        callback.onResult(message, false);
    }

    @Override
    public final void onNext(Object o) {
        Response response = (Response) o;
        // isSuccessful covers HTTP 200 to 299; any other status goes to the error-body branch.
        if (response.isSuccessful()) {
            callback.onResult(null, true);
        } else {
            try {
                // The raw error body is decoded with the response-body converter that the app's
                // Retrofit instance supplies for DCGeneralNewResponseModel.
                DCGeneralNewResponseModel responseModel =
                        (DCGeneralNewResponseModel) ApiClient
                                .getRetrofit(repository.app)
                                .responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0])
                                .convert(response.errorBody());
                if (responseModel.getErrorMessage() != null && !responseModel
                        .getErrorMessage().isEmpty()) {
                    callback.onResult(responseModel.getErrorMessage(), false);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An error body that cannot be read reports failure with a null message.
                callback.onResult(null, false);
            }
        }
    }
}
