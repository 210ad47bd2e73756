/*
 * Forwards the DCShareUrlModel emitted by an Rx stream to a UrlCallback. Unlike the other share
 * subscribers, onError only prints the stack trace and never calls the callback, so a failed load
 * leaves the caller with no reply.
 */
package asia.diningcity.android.repositories.share;

import asia.diningcity.android.model.DCShareUrlModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ShareUrlSubscriber extends DisposableObserver {

    public final ShareRepository.UrlCallback callback;

    public ShareUrlSubscriber(ShareRepository.UrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(Object o) {
        DCShareUrlModel shareUrlModel = (DCShareUrlModel) o;
        callback.onShareUrlLoaded(shareUrlModel);
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        throwable.getLocalizedMessage();
    }

    @Override
    public final void onComplete() {
        // Do nothing
    }
}
