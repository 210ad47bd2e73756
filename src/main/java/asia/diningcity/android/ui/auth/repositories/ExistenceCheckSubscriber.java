/*
 * Turns a member-existence reply into an existence callback, first recording the server's result
 * on the repository's current member. On success the message slot is null. On failure the flag is
 * null and the throwable's localized message is passed instead.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCMemberExistenceModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ExistenceCheckSubscriber extends DisposableObserver {

    private final AuthRepository repository;
    private final AuthRepository.ExistenceCallback callback;

    ExistenceCheckSubscriber(AuthRepository repository, AuthRepository.ExistenceCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(final Object value2) {
        DCMemberExistenceModel value = (DCMemberExistenceModel) value2;
        // A null reply leaves the member's earlier flag untouched, so the callback then reports
        // whatever was stored before.
        if (value != null) {
            repository.member.setExisted(value.getResult());
        }
        // pass on the result
        callback.onExistence(null, repository.member.getExisted());
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String errorMessage = e.getLocalizedMessage();
        Boolean isExisted = null;
        callback.onExistence(errorMessage, isExisted);
    }

    @Override
    public void onComplete() {
        // Nothing to do
    }

}
