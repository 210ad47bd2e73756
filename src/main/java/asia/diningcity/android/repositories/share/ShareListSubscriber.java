/*
 * Passes each list emitted by an Rx stream to a ListCallback as a raw List. A failure prints the
 * stack trace and delivers null, so the callback sees null, not an empty list, when loading fails.
 */
package asia.diningcity.android.repositories.share;

import java.util.List;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ShareListSubscriber extends DisposableObserver {

    public final ShareRepository.ListCallback callback;

    public ShareListSubscriber(ShareRepository.ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(Object o)
    {
        List list = (List) o;
        callback.onShareListLoaded(list);
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        throwable.getLocalizedMessage();
        callback.onShareListLoaded(null);
    }

    @Override
    public final void onComplete() {
        // Do nothing
    }
}
