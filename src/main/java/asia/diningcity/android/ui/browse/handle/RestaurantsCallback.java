/*
 * Adapts a ResultCallback for the restaurant search into a PageListener, so each callback
 * invocation becomes exactly one listener call.
 */
package asia.diningcity.android.ui.browse.handle;

import callbacks.ResultCallback;

import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.vm.page.PageListener;

import timber.log.Timber;

class RestaurantsCallback implements ResultCallback<DCRestaurantsV2Response> {
    public final PageListener listener;

    public RestaurantsCallback(PageListener pageListener) {
        this.listener = pageListener;
    }

    @Override
    public final void onError(String str) {
        // The error text is logged and also passed on unchanged to the listener.
        Timber.e("load restaurant failed: %s", new Object[]{str});
        this.listener.onFailure(str);
    }

    @Override
    public final void onSuccess(DCRestaurantsV2Response dCRestaurantsV2Response) {
        // A null response is reported as a failure with a fixed message, so the listener never
        // receives a null success value.
        if (dCRestaurantsV2Response != null) {
            this.listener.onSuccess(dCRestaurantsV2Response);
        } else {
            this.listener.onFailure("response data null");
        }
    }
}
