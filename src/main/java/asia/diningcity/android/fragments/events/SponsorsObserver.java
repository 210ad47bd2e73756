/*
 * RxJava observer for the sponsor list request; each emitted item is cast to a List, and errors
 * are only printed to the stack trace.
 */
package asia.diningcity.android.fragments.events;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class SponsorsObserver extends DisposableObserver {

    @Override
    public final void onComplete() {
        throw null;
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object o) {
        List sponsors = (List)o;
        throw null;
    }
}
