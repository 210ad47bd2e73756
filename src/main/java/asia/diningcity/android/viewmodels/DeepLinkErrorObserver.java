package asia.diningcity.android.viewmodels;

import app.enums.V_2;

import asia.diningcity.android.model.DCDeepLinkDataModel;

/**
 * onError always throws after printing, and onNext throws unless V_2.g is set.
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
        if (!V_2.g) {
            throw null;
        }

    }
}
