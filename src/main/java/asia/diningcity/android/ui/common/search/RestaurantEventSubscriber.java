/*
 * Observes a restaurant list request and forwards each DCRestaurantsResponse to a
 * KeywordFilterCallback. Errors are logged and passed on as their localized message.
 */
package asia.diningcity.android.ui.common.search;

import asia.diningcity.android.model.DCRestaurantsResponse;
import timber.log.Timber;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RestaurantEventSubscriber extends DisposableObserver {
    public final KeywordFilterCallback listener;

    public RestaurantEventSubscriber(KeywordFilterCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Object o) {
        DCRestaurantsResponse response = (DCRestaurantsResponse) o;
        // A null response is skipped, so the listener hears neither success nor failure for it.
        if (response != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "load event restaurant failed");
        // getLocalizedMessage may return null, which is forwarded unchanged.
        this.listener.onFailure(e.getLocalizedMessage());
    }

    @Override
    public void onComplete() {
    }
}
