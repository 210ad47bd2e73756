/*
 * Handles the reply to a server request whose success ends the local login and whose failure
 * becomes an error message for a listener. When a callback is set, onNext drops the repository's
 * cached member and wipes the stored session through PreferenceUtils before reporting success.
 * onError first tries to read the server's error body. Either way the outcome reaches
 * onAccountDeleted.
 */
package asia.diningcity.android.ui.auth.repositories;

import okhttp3.ResponseBody;
import io.reactivex.rxjava3.observers.DisposableObserver;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.utilities.PreferenceUtils;

class LogoutObserver extends DisposableObserver<ResponseBody> {
    public final AuthRepository.PasswordResetCallback callback;
    public final AuthRepository repository;

    public LogoutObserver(AuthRepository repository, AuthRepository.PasswordResetCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onNext(ResponseBody response) {
        if (callback != null) {
            repository.member = null;

            PreferenceUtils.clearSessionData(repository.app);
            callback.onAccountDeleted(null, true);
        }
    }

    @Override
    public final void onError(Throwable t) {
        t.printStackTrace();
        if (callback != null) {
            try {
                // A throwable that is not an ApiException makes this cast throw, so the catch
                // reports that exception's own message instead.
                ApiException apiException = (ApiException) t;
                DCGeneralNewResponseModel errorModel = apiException
                        .getErrorBodyAs(DCGeneralNewResponseModel.class);

                callback.onAccountDeleted(errorModel.getErrorMessage(), false);
            } catch(Exception e) {
                e.printStackTrace();
                callback.onAccountDeleted(e.getLocalizedMessage(), false);
            }
        }
    }

    @Override
    public final void onComplete() { }
}
