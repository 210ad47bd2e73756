/*
 * Passes a Retrofit reservation call on to a ResultCallback, giving onSuccess the
 * DCReservationModel for status 200 and sending the fixed "Please try again." text to onError
 * otherwise.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCReservationModel;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReservationCallback implements Callback<DCReservationModel> {

    public final ResultCallback callback;
    public ReservationCallback(final ResultCallback callback) { this.callback = callback; }

    @Override
    public final void onFailure(Call<DCReservationModel> call, Throwable t) {
        t.printStackTrace();
        callback.onError("Please try again.");
    }

    @Override
    public final void onResponse(Call<DCReservationModel> call, Response<DCReservationModel> response) {
        // Only exactly 200 succeeds; any other code, 2xx included, is treated as an error.
        final int code = response.code();
        if (code == 200) { callback.onSuccess(response.body()); }
        else { callback.onError("Please try again."); }
    }
}
