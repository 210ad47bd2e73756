/*
 * Observes an access code validation request. Each emission is cast to DCAccessCodeModel, failures
 * are logged to Timber under a fixed message, and completion does nothing.
 */
package asia.diningcity.android.ui.event;

import asia.diningcity.android.model.DCAccessCodeModel;
import timber.log.Timber;

import io.reactivex.rxjava3.observers.DisposableObserver;

class AccessCodeValidationSubscriber extends DisposableObserver {

    @Override
    public void onNext(Object o) {
        // An emission of any other type throws ClassCastException here.
        DCAccessCodeModel response = (DCAccessCodeModel) o;
        throw null;
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "checkAccessCodeValidation failed");
        throw null;
    }

    @Override
    public void onComplete() {
    }
}
