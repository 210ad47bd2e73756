/*
 * Forwards the DCEventModel emitted by an Rx stream to an EventCallback, on whatever thread the
 * stream observes on. On error it prints the stack trace and hands the callback null, so callbacks
 * must treat null as a failed load. Completion is ignored.
 */
package asia.diningcity.android.repositories.share;

import asia.diningcity.android.model.DCEventModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ShareEventSubscriber extends DisposableObserver {

    public final ShareRepository.EventCallback callback;

    public ShareEventSubscriber(ShareRepository.EventCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(Object o)
    {
        DCEventModel eventModel = (DCEventModel) o;
        callback.onEventLoaded(eventModel);
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        throwable.getLocalizedMessage();
        callback.onEventLoaded(null);
    }

    @Override
    public final void onComplete() {
        // Do nothing
    }
}
