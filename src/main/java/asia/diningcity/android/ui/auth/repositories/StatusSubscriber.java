/*
 * Passes the inverse of a status reply to a boolean callback. For example, status false gives
 * true.
 */
package asia.diningcity.android.ui.auth.repositories;

import asia.diningcity.android.model.DCGeneralNewResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class StatusSubscriber extends DisposableObserver {

    private final AuthRepository.BooleanCallback callback;

    StatusSubscriber(AuthRepository.BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object value2) {
        DCGeneralNewResponseModel value = (DCGeneralNewResponseModel) value2;
        Boolean updatePasswordFirst = !value.getStatus();
        callback.onResult(updatePasswordFirst);
    }

    @Override
    public void onError(Throwable e) {
        // Errors also yield true, the same result as a false status.
        e.printStackTrace();
        callback.onResult(true);
    }

    @Override
    public void onComplete() {
    }
}
