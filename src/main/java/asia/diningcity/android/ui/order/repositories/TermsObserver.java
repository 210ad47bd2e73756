package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Reports terms and conditions to the callback as either the model or an error message (the
 * server's, or the throwable's when there is no readable body). The other argument is null.
 */
class TermsObserver extends DisposableObserver<DCTermsConditionsResponseModel> {

    public final OrderRepository repository;
    public final OrderRepository.TermsCallback callback;

    public TermsObserver(OrderRepository repository, @NonNull final OrderRepository.TermsCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onNext(@NonNull final DCTermsConditionsResponseModel response) {
        if (TermsObserver.this.callback != null) {
            TermsObserver.this.callback.onTermsLoaded(response, null);
        }
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        String message = e.getLocalizedMessage();
        if(message != null) {
            Log.e(this.repository.logTag, ((e.getLocalizedMessage())));
        }
        // Both a failed cast and a missing or unparsable body (a network error) land in the catch.
        // In either case the callback gets the throwable's own message.
        try {
            ApiException error = (ApiException) e;
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            // The message passed on may be null if the error body carries none.
            message = errorBody.getErrorMessage();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (TermsObserver.this.callback != null) {
            TermsObserver.this.callback.onTermsLoaded(null, message);
        }
    }

    @Override
    public final void onComplete() {

    }
}
