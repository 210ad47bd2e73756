/*
 * Observer for the event rankings request: onNext casts each emission to DCEventRankingsResponse,
 * errors print their stack trace, and completion does nothing.
 */
package asia.diningcity.android.fragments.events;

import asia.diningcity.android.model.DCEventRankingsResponse;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RankingsResponseObserver extends DisposableObserver {

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object t) {

        DCEventRankingsResponse response = (DCEventRankingsResponse) t;
        throw null;
    }
}
