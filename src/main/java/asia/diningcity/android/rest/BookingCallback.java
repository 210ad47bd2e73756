/*
 * Passes a Retrofit booking call's outcome on to a ResultCallback, giving onSuccess the
 * DCBookingResponseModel and otherwise the fixed "Please try again." text.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCBookingResponseModel;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookingCallback implements Callback<DCBookingResponseModel> {

    public final ResultCallback callback;
    public BookingCallback(final ResultCallback callback) { this.callback = callback; }

    /**
     * The stack trace is printed and the throwable's own message is dropped in favour of the fixed
     * text.
     */
    @Override
    public final void onFailure(Call<DCBookingResponseModel> call, Throwable t) {
        t.printStackTrace();
        callback.onError("Please try again.");
    }

    @Override
    public final void onResponse(Call<DCBookingResponseModel> call, Response<DCBookingResponseModel> response) {
        // Only exactly 200 counts as success; a 201 or 204 goes to onError with the fixed message.
        final int code = response.code();
        if (code == 200) { callback.onSuccess(response.body()); }
        else { callback.onError("Please try again."); }
    }
}
