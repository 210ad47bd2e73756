package asia.diningcity.android.fragments.events;

import java.util.List;

class SponsorsObserver extends X8.a_2 {

    @Override
    public final void onComplete() {
        throw null;
    }

    @Override
    public final void onError(Throwable e) {
        // Errors are printed only; the sponsor list is left as it was.
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object o) {
        List sponsors = (List)o;
        throw null;
    }
}
