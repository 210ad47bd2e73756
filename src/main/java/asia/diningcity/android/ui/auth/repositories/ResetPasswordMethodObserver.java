/*
 * Passes the reset-password-method response to a ResetMethodCallback. An error becomes an empty
 * model whose full messages hold the throwable's localized message.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCResetPasswordMethodModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ResetPasswordMethodObserver extends DisposableObserver {
    public final AuthRepository.ResetMethodCallback callback;

    public ResetPasswordMethodObserver(AuthRepository.ResetMethodCallback callback) {
        super();
        this.callback = callback;
    }

    public void onComplete() {
    }

    public void onError(Throwable throwable) {
        throwable.printStackTrace();

        DCResetPasswordMethodModel placeholder = new DCResetPasswordMethodModel();
        ErrorMessageList errors = new ErrorMessageList();
        String error = throwable.getLocalizedMessage();
        // If that message is null, the list holds one null entry.
        errors.add(error);
        placeholder.setFullMessages(errors);

        this.callback.onResetMethod(placeholder);
    }

    public void onNext(Object response) {
        DCResetPasswordMethodModel respBody = (DCResetPasswordMethodModel) response;
        AuthRepository.ResetMethodCallback callback = this.callback;

        // With no callback set, a successful response is dropped.
        if (callback != null) {
            callback.onResetMethod(respBody);
        }
    }
}
