package asia.diningcity.android.fragments.events;

import java.util.List;

/**
 * Observer for a list response. Errors are only printed to the stack trace.
 */
class RankingListObserver extends X8.a_2 {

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
