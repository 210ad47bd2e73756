/*
 * Adapts a Retrofit call for reservation terms to a ResultCallback. A transport failure passes the
 * throwable's localized message, which may be null, to onError. Any HTTP response, successful or
 * not, goes to onSuccess with its body, so a non-2xx reply arrives as null.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCReservationTermsModel;

import callbacks.ResultCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReservationTermsCallback implements Callback<List<DCReservationTermsModel>> {

    public final ResultCallback callback;

    public ReservationTermsCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<List<DCReservationTermsModel>> call, Throwable t)
    {
        String error = t.getLocalizedMessage();
        callback.onError(error);
    }

    @Override
    public final void onResponse(Call<List<DCReservationTermsModel>> call, Response<List<DCReservationTermsModel>> response)
    {
        List<DCReservationTermsModel> result = response.body();
        callback.onSuccess(result);
    }

}
