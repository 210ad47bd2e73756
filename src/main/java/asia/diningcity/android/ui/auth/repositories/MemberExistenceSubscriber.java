/*
 * Handles the reply to an account-format check. It records on the repository's current member
 * whether the account exists, then reports the server message and that flag through
 * onAccountFormatChecked. Errors are reported with the best message available.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCMemberExistenceModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

class MemberExistenceSubscriber extends DisposableObserver {

    private final AuthRepository repository;
    private final AuthRepository.VerificationSentCallback callback;

    MemberExistenceSubscriber(AuthRepository repository, AuthRepository.VerificationSentCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(final Object value2) {
        DCMemberExistenceModel value = (DCMemberExistenceModel) value2;
        if (value != null) {
            repository.member.setExisted(value.getResult());
            String message = value.getMessage();
            Boolean existed = repository.member.getExisted();
            callback.onAccountFormatChecked(message, existed);
        } else {
            callback.onAccountFormatChecked(null, repository.member.getExisted());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        DCMemberExistenceModel result = null;
        // This is the fallback message. If the error body parses and carries a message, that
        // message replaces it. Otherwise this value is reported.
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
        try {
            // Any failure that is not a parsable ApiException, or whose body has no message, is
            // reported with the throwable's own message.
            result = ((ApiException) e).getErrorBodyAs(DCMemberExistenceModel.class);
            message = result.getMessage() != null ? result.getMessage() : message;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Errors report false rather than null, so the flag alone cannot tell a failed request
        // from an account that does not exist.
        callback.onAccountFormatChecked(message, false);
    }

    @Override
    public void onComplete() {
        // Nothing to do
    }

}
