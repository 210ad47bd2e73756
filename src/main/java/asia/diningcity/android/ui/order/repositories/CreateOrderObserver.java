package asia.diningcity.android.ui.order.repositories;

import androidx.annotation.NonNull;

import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;

import java.io.IOException;

/**
 * Sends the created order, or the server's error message, to onOrderUpdated. The other argument is
 * null.
 */
class CreateOrderObserver extends X8.a_2<OrderDetail> {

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
        // A non-ApiException throwable fails this cast outside the try and escapes onError.
        ApiException error = (ApiException) e;
        try {
            final DCGeneralNewResponseModel errorBody = error.parseErrorBody(DCGeneralNewResponseModel.class);
            // If the body has a null or empty message, the view model is not told about the
            // failure.
            if (errorBody.getErrorMessage() != null) {
                if (!errorBody.getErrorMessage().isEmpty()) {
                    CreateOrderObserver.this.viewModel.onOrderUpdated(null, errorBody.getErrorMessage());
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onComplete() {

    }
}
