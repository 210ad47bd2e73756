/*
 * Delivers verification-code responses like the verification-code observer. An error body also
 * reaches the callback when it has only a non-empty message.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

class VerificationMessageObserver extends DisposableObserver {
    public final AuthRepository.VerificationCodeCallback callback;

    public VerificationMessageObserver(AuthRepository.VerificationCodeCallback callback) {
        super();
        this.callback = callback;
    }

    public void onComplete() {
    }

    public void onError(Throwable throwable) {
        throwable.printStackTrace();

        try {
            ApiException apiException = (ApiException) throwable;
            DCVerificationCodeResponseModel response = (DCVerificationCodeResponseModel) apiException.parseErrorBody(DCVerificationCodeResponseModel.class);

            // Example: empty full messages with a non-empty message still invoke the callback.
            // When both are empty or null, nothing is invoked and the error is only printed.
            if ((response.getFullMessages() != null && !response.getFullMessages().isEmpty())
                    || (response.getMessage() != null && !response.getMessage().isEmpty())) {
                this.callback.onVerificationCode(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNext(Object value) {
        DCVerificationCodeResponseModel respBody = (DCVerificationCodeResponseModel) value;
        // Successful responses are passed on without any check.
        this.callback.onVerificationCode(respBody);
    }
}
