/*
 * Handles the reply to a reservation-fragment request. A successful HTTP response moves on to
 * fragment.checkBookingAvailability. For an unsuccessful response or an ApiException, the error
 * body is read as DCGeneralNewResponseModel and its message is shown through vouchersView.bind,
 * together with the current voucherInfo and vouchers.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCGeneralNewResponseModel;

import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

class ReservationSubmitObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public ReservationSubmitObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable error) {
        error.printStackTrace();
        // Errors other than ApiException are only printed.
        if (!(error instanceof ApiException)) {
            return;
        }
        ApiException apiException = (ApiException) error;
        try {
            DCGeneralNewResponseModel data = (DCGeneralNewResponseModel) apiException.parseErrorBody(DCGeneralNewResponseModel.class);
            // Nothing is bound when the message is missing or empty, or when vouchersView does not
            // exist yet.
            if (data.getErrorMessage() != null && !data.getErrorMessage().isEmpty() && fragment.vouchersView != null) {
                fragment.vouchersView.bind(fragment.voucherInfo, fragment.vouchers, data.getErrorMessage(), false, true, fragment);
            }
        } catch (IOException e) {
            // A body that cannot be read is only printed, and the vouchers view keeps its content.
            e.printStackTrace();
        }
    }

    @Override
    public final void onNext(Object data) {
        Response response = (Response) data;
        // A non-2xx status arrives here as a Retrofit Response in onNext, not through onError, so
        // it is checked here.
        if (response.isSuccessful()) {
            fragment.checkBookingAvailability();
        } else {
            try {
                // The converter comes from the app's Retrofit instance and targets
                // DCGeneralNewResponseModel with no annotations, so the error body is parsed the
                // way that model is parsed elsewhere.
                Converter<ResponseBody, DCGeneralNewResponseModel> converter = ApiClient.getRetrofit(fragment.getContext()).responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0]);
                ResponseBody errorBody = response.errorBody();
                DCGeneralNewResponseModel errorData = converter.convert(errorBody);
                if (errorData.getErrorMessage() != null && !errorData.getErrorMessage().isEmpty() && fragment.vouchersView != null) {
                    fragment.vouchersView.bind(fragment.voucherInfo, fragment.vouchers, errorData.getErrorMessage(), false, true, fragment);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
