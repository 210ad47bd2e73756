/*
 * Forwards the DCShareLogoModel emitted by an Rx stream to a LogoCallback. Errors print the stack
 * trace and call the callback with null, so null means the logo could not be loaded. onComplete
 * does nothing.
 */
package asia.diningcity.android.repositories.share;

import asia.diningcity.android.model.DCShareLogoModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ShareLogoSubscriber extends DisposableObserver {

    public final ShareRepository.LogoCallback callback;

    public ShareLogoSubscriber(ShareRepository.LogoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNext(Object o)
    {
        DCShareLogoModel shareLogoModel = (DCShareLogoModel) o;
        callback.onShareLogoLoaded(shareLogoModel);
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        throwable.getLocalizedMessage();
        callback.onShareLogoLoaded(null);
    }

    @Override
    public final void onComplete() {
        // Do nothing
    }
}
