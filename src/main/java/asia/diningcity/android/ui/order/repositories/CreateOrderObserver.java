/*
 * Reports the result of an order-creation request to the view model through onOrderUpdated: the
 * order and a null message on success, or a null order and an error message on failure. The
 * message prefers a non-empty server error text, then the throwable's localized message, then its
 * description, so on failure it is never null.
 */
package asia.diningcity.android.ui.order.repositories;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;

class CreateOrderObserver extends DisposableObserver<OrderDetail> {

    public final OrderDetailCallback viewModel;

    public CreateOrderObserver(@NonNull final OrderDetailCallback viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(@NonNull final OrderDetail response) {
        CreateOrderObserver.this.viewModel.onOrderUpdated(response, null);
    }

    @Override
    public final void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        // A throwable that is not an ApiException, or has no error body or message (a network
        // error), reports its own message instead.
        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
        try {
            ApiException error = (ApiException) e;
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            // Null and empty server messages are both skipped; for example, an error body with an
            // empty message keeps the throwable's text.
            if (errorBody.getErrorMessage() != null) {
                if (!errorBody.getErrorMessage().isEmpty()) {
                    message = errorBody.getErrorMessage();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        CreateOrderObserver.this.viewModel.onOrderUpdated(null, message);
    }

    @Override
    public final void onComplete() {

    }
}
