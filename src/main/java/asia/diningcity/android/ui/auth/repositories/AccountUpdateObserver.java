/*
 * Handles the response to a request that updates an account's email or mobile and reports the
 * result through a TokenSentCallback. On success the raw body is logged, then the branch depends
 * on the source. An email source sets the member's email. A mobile update with isMobileUpdate set
 * reports success at once. A mobile change for a member with an id chains an updateMember call,
 * whose result MobileVerifyObserver reports. A member without an id gets the code and number set
 * locally. The chained request joins the repository's disposables.
 */
package asia.diningcity.android.ui.auth.repositories;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.ResponseBody;

import android.util.Log;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCUpdateAccountModel;
import asia.diningcity.android.rest.ApiException;
import app.enums.AuthMethod;

class AccountUpdateObserver extends DisposableObserver {
    public final AuthRepository repository;
    /**
     * Picks the branch in onNext: email, or every other method.
     */
    public final AuthMethod source;
    public final String value;
    /**
     * Unboxed in onNext, so it must not be null when a non-email source succeeds.
     */
    public final Boolean isMobileUpdate;
    public final String countryCode;
    public final String mobileToken;
    public final AuthRepository.TokenSentCallback callback;

    public AccountUpdateObserver(AuthRepository repository, AuthMethod source, String value, Boolean isMobileUpdate, String countryCode, String mobileToken, AuthRepository.TokenSentCallback callback) {
        super();
        this.repository = repository;
        this.source = source;
        this.value = value;
        this.isMobileUpdate = isMobileUpdate;
        this.countryCode = countryCode;
        this.mobileToken = mobileToken;
        this.callback = callback;
    }

    public void onComplete() {
    }

    /**
     * The error is logged, then the parsed body's error message goes to the callback with false.
     * If the throwable is not an ApiException or parsing fails, the throwable's message is sent instead.
     */
    public void onError(Throwable throwable) {
        throwable.printStackTrace();

        if (throwable.getLocalizedMessage() != null) {
            Log.e(this.repository.tag, throwable.getLocalizedMessage());
        }

        // Starts as the throwable's own message and is kept if the cast or body parse throws.
        String message = throwable.getLocalizedMessage();
        try {
            ApiException apiException = (ApiException) throwable;
            DCGeneralNewResponseModel response = (DCGeneralNewResponseModel) apiException.parseErrorBody(DCGeneralNewResponseModel.class);
            message = response.getErrorMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AuthRepository.TokenSentCallback callback = this.callback;
        callback.onTokenSent(message, false);
    }

    public void onNext(Object response) {
        ResponseBody respBody = (ResponseBody) response;
        try {
            // string() reads the body, and a read failure is printed and ignored.
            Log.d(repository.tag, respBody.string());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AuthRepository.TokenSentCallback callback = this.callback;

        AuthMethod sourceType = this.source;
        AuthRepository repo = this.repository;
        String val = this.value;

        if (sourceType == AuthMethod.email) {
            repo.member.setEmail(val);
        } else {
            if (this.isMobileUpdate) {
                callback.onTokenSent(null, true);
                return;
            }

            Integer memberId = repo.member.getId();
            String code = this.countryCode;

            // A signed-in member has the new number saved on the server first
            if (memberId != null) {
                DCUpdateAccountModel updateModel = new DCUpdateAccountModel();

                // Only non-null values are set, so the rest of the model stays unset.
                if (this.mobileToken != null) {
                    updateModel.setMobileToken(this.mobileToken);
                }
                if (code != null) {
                    updateModel.setCountryCode(code);
                }
                if (val != null) {
                    updateModel.setMobile(val);
                }

                // Runs the request on the IO scheduler and delivers results on the main thread.
                // The callback is then invoked by MobileVerifyObserver, not here.
                DisposableObserver disposable = repo.authApi.updateMember(updateModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new MobileVerifyObserver(repo, code, val, callback));

                repo.disposables.add(disposable);
                // Returns so the success callback below does not fire before the server answers.
                return;

            } else {
                // Without an id, the change stays on the in-memory member and no request is sent.
                repo.member.setCountryCode(code);
                repo.member.setMobile(val);
            }
        }

        // Reached after an email update or a local mobile change.
        callback.onTokenSent(null, true);
    }
}
