/*
 * Receives items from an RxJava stream and casts each one to DCAccessCodeModel in onNext; onError
 * prints the stack trace and onComplete does nothing.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.model.DCAccessCodeModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class AccessCodeObserver2 extends DisposableObserver {

    @Override
    public void onNext(Object result) {
        DCAccessCodeModel checkResult = (DCAccessCodeModel) result;
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
