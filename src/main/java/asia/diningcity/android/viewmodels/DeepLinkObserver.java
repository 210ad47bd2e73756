package asia.diningcity.android.viewmodels;

import android.util.Log;

import F4.A_2;

import app.enums.V_2;

import asia.diningcity.android.model.DCDeepLinkDataModel;

/**
 * Reports a deep link result to the callback, either as a model or as the failed link.
 */
class DeepLinkObserver extends X8.a_2 {

    public final DeepLinkHelper owner;
    public final String link;
    public final Object attachedData;
    public final A_2 callback;

    public DeepLinkObserver(DeepLinkHelper owner, String link, Object attachedData, A_2 callback) {
        super();
        this.owner = owner;
        this.link = link;
        this.attachedData = attachedData;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable throwable) {

        throwable.printStackTrace();
        Log.e(this.owner.tag, throwable.getLocalizedMessage());
        // When V_2.g is set, the error is only logged and the callback is never called.
        if (V_2.g) {
            return;
        }

        callback.e(null, this.link);

    }

    @Override
    public final void onNext(Object o) {

        DCDeepLinkDataModel model = (DCDeepLinkDataModel) o;
        if (V_2.g) {
            return;
        }

        // The model is stamped with the requested link and data before the callback sees it.
        model.setOriginalLinkUrl(link);
        model.setOriginalAttachedData(attachedData);
        callback.e(model, null);

    }
}
