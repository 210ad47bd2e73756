/*
 * Adapts a ResultCallback for V2 restaurant search results to a RestaurantsV2SearchCallback. A
 * non-null response is forwarded as success, and an error message is logged and then forwarded as
 * failure.
 */
package asia.diningcity.android.ui.common.search;

import callbacks.ResultCallback;

import asia.diningcity.android.model.DCRestaurantsV2Response;
import timber.log.Timber;

class RestaurantSearchCallback implements ResultCallback<DCRestaurantsV2Response> {
    public final RestaurantsV2SearchCallback listener;

    public RestaurantSearchCallback(RestaurantsV2SearchCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(final DCRestaurantsV2Response response) {
        // A null response calls neither listener method.
        if (response != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public void onError(String errorMessage) {
        Timber.e("load restaurant failed: %s", errorMessage);
        listener.onFailure(errorMessage);
    }
}
