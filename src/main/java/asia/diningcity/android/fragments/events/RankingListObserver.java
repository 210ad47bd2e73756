/*
 * Observer for a ranking list stream: onNext casts each emitted item to List, errors are printed
 * and completion is ignored.
 */
package asia.diningcity.android.fragments.events;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class RankingListObserver extends DisposableObserver {

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object t) {

        List response = (List) t;
        throw null;
    }
}
