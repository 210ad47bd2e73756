package asia.diningcity.android.viewmodels;

import asia.diningcity.android.global.DCShared;

import asia.diningcity.android.model.DCDeepLinkDataModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * onError always throws after printing, and onNext throws unless the deep link flow is cancelled.
 */
class DeepLinkErrorObserver extends DisposableObserver {

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable throwable) {

        throwable.printStackTrace();
        throw null;

    }

    @Override
    public final void onNext(Object o) {

        DCDeepLinkDataModel model = (DCDeepLinkDataModel) o;
        if (!DCShared.deeplinkProcessCancelled) {
            throw null;
        }

    }
}
