/*
 * Reports the outcome of one deep link request to the callback. A received model is stamped with
 * the requested link and attached data and passed on with a null web link. An error passes a null
 * model together with the link. Like onError, onNext drops its result while AppState.pendingFlag
 * is set.
 */
package asia.diningcity.android.viewmodels;

import android.util.Log;

import app.enums.AppState;

import asia.diningcity.android.model.DCDeepLinkDataModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class DeepLinkObserver extends DisposableObserver {

    public final DeepLinkHelper owner;
    public final String link;
    public final Object attachedData;
    public final DeepLinkHelper.DeepLinkCallback callback;

    public DeepLinkObserver(DeepLinkHelper owner, String link, Object attachedData, DeepLinkHelper.DeepLinkCallback callback) {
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
        // String.valueOf turns a null message into the text "null", so Log.e always gets a string.
        Log.e(this.owner.tag, String.valueOf(throwable.getLocalizedMessage()));
        // While the deep link flow is cancelled (the loading HUD closed), the error is only logged and the callback is never called.
        if (AppState.pendingFlag) {
            return;
        }

        callback.onDeepLinkDataFetched(null, this.link);

    }

    @Override
    public final void onNext(Object o) {

        DCDeepLinkDataModel model = (DCDeepLinkDataModel) o;
        if (AppState.pendingFlag) {
            return;
        }

        model.setOriginalLinkUrl(link);
        model.setOriginalAttachedData(attachedData);
        callback.onDeepLinkDataFetched(model, null);

    }
}
