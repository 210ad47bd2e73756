/*
 * Reports the result of the updateMember request that saves a new mobile number. A true status
 * copies the code and number into the repository's member, saves that member as the logged-in user
 * and reports success. A false status reports failure, with the server's error message when full
 * messages exist. On an error, the parsed body's message is used if it has full messages, and
 * otherwise the throwable's own message.
 */
package asia.diningcity.android.ui.auth.repositories;

import android.util.Log;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.utilities.PreferenceUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MobileVerifyObserver extends DisposableObserver {
    public final AuthRepository repository;
    public final String countryCode;
    public final String mobile;
    public final AuthRepository.TokenSentCallback callback;

    public MobileVerifyObserver(AuthRepository repository, String countryCode, String mobile, AuthRepository.TokenSentCallback callback) {
        super();
        this.repository = repository;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.callback = callback;
    }

    public void onComplete() {
    }

    public void onError(Throwable throwable) {
        AuthRepository.TokenSentCallback callback = this.callback;

        try {
            AuthRepository failedRepo = this.repository;
            // String.valueOf passes "null" to the log when there is no message.
            Log.e(failedRepo.tag, String.valueOf(throwable.getLocalizedMessage()));

            ApiException apiException = (ApiException) throwable;
            DCGeneralNewResponseModel response = (DCGeneralNewResponseModel) apiException.parseErrorBody(DCGeneralNewResponseModel.class);

            // A parsed body without full messages falls through to the throwable's message, as
            // does any cast or parse failure.
            if (response.getFullMessages() != null && !response.getFullMessages().isEmpty()) {
                callback.onTokenSent(response.getErrorMessage(), false);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String exceptionMessage = throwable.getLocalizedMessage();
        callback.onTokenSent(exceptionMessage, false);
    }

    public void onNext(Object response) {
        DCGeneralNewResponseModel resp = (DCGeneralNewResponseModel) response;

        // The member changes only after the server reports success, so a rejected number never
        // reaches local state.
        if (resp.getStatus()) {
            AuthRepository repo = this.repository;
            String code = this.countryCode;
            String mob = this.mobile;

            repo.member.setCountryCode(code);
            repo.member.setMobile(mob);

            // Saved before the callback, so the stored user already holds the new number when the
            // callback runs.
            PreferenceUtils.setLoggedInUser(repo.app, repo.member);

            this.callback.onTokenSent(null, true);

        } else {
            // A false status with no full messages reports failure without a message.
            AuthRepository.TokenSentCallback callback = this.callback;

            if (resp.getFullMessages() != null && !resp.getFullMessages().isEmpty()) {
                String errorMessage = resp.getErrorMessage();
                callback.onTokenSent(errorMessage, false);
            } else {
                callback.onTokenSent(null, false);
            }
        }
    }
}
