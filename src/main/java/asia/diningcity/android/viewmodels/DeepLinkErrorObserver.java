package asia.diningcity.android.viewmodels;

import asia.diningcity.android.global.DCShared;

import asia.diningcity.android.model.DCDeepLinkDataModel;

/**
 * onError always throws after printing, and onNext throws unless the deep link flow is cancelled.
 */
class DeepLinkErrorObserver extends X8.a_2 {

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
