/*
 * RxJava observer for an event filter collection request. Each emitted item is cast to
 * DCEventFilterCollectionModel and, when it is non-null, read together with the shared
 * DCEventBaseFragment.themeModel. Errors are only printed to the stack trace.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.model.DCEventFilterCollectionModel;
import asia.diningcity.android.model.DCThemeModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class EventFilterObserver extends DisposableObserver {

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
        DCEventFilterCollectionModel filters = (DCEventFilterCollectionModel)o;
        if(filters != null) {
            DCThemeModel themeModel = DCEventBaseFragment.themeModel;
            throw null;
        }
    }
}
