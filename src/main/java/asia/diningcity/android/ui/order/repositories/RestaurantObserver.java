/*
 * Passes a loaded restaurant to an OrderRepository.RestaurantCallback. On error it prints and logs
 * the throwable and reports null to the callback only when the throwable is an ApiException whose
 * error body parses; any other failure reaches no callback.
 */
package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RestaurantObserver extends DisposableObserver<DCRestaurantModel> {

    public final OrderRepository repository;
    public final OrderRepository.RestaurantCallback callback;

    public RestaurantObserver(OrderRepository repository, @NonNull final OrderRepository.RestaurantCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onNext(@NonNull final DCRestaurantModel response) {
        this.callback.onRestaurantLoaded(response);
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        String message = e.getLocalizedMessage();
        if(message != null) {
            Log.e(this.repository.logTag, ((e.getLocalizedMessage())));
        }
        // A throwable that is not an ApiException fails this cast and jumps to the catch. For
        // example, a connection failure results in no callback at all.
        try {
            ApiException error = (ApiException) e;
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            // throws on a missing error body, which skips the callback
            errorBody.getErrorMessage();
            RestaurantObserver.this.callback.onRestaurantLoaded(null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onComplete() {

    }
}
