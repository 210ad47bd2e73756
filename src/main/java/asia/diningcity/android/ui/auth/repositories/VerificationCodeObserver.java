/*
 * Delivers a verification-code response to a VerificationCodeCallback. On an error, the parsed
 * error body is passed on only when it has full messages.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCVerificationCodeResponseModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

class VerificationCodeObserver extends DisposableObserver {
    public final AuthRepository.VerificationCodeCallback callback;

    public VerificationCodeObserver(AuthRepository.VerificationCodeCallback callback) {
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
            // Only a body with at least one full message reaches the callback. Any other error,
            // including a non-ApiException, is only printed and the callback is not invoked.
            if (response.getFullMessages() != null && !response.getFullMessages().isEmpty()) {
                this.callback.onVerificationCode(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNext(Object response) {
        DCVerificationCodeResponseModel resp = (DCVerificationCodeResponseModel) response;
        // Successful responses are passed on without any check.
        this.callback.onVerificationCode(resp);
    }
}
