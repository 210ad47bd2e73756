package asia.diningcity.android.fragments.events;

import asia.diningcity.android.model.DCEventRankingsResponse;

/**
 * Observer for a DCEventRankingsResponse. Errors are only printed to the stack trace.
 */
class RankingsResponseObserver extends X8.a_2 {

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
