/*
 * Passes a Retrofit call for a list of DCDealTimeTableModel on to a ResultCallback: onSuccess gets
 * the list only for status 200, and any failure or other status sends the fixed "Please try
 * again." text to onError.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCDealTimeTableModel;

import callbacks.ResultCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DealTimeTableListCallback implements Callback<List<DCDealTimeTableModel>> {

    public final ResultCallback callback;
    public DealTimeTableListCallback(final ResultCallback callback) { this.callback = callback; }

    @Override
    public final void onFailure(Call<List<DCDealTimeTableModel>> call, Throwable t) {
        t.printStackTrace();
        callback.onError("Please try again.");
    }

    @Override
    public final void onResponse(Call<List<DCDealTimeTableModel>> call, Response<List<DCDealTimeTableModel>> response) {
        final int code = response.code();
        // Codes such as 201 or 304 also take the error branch, since the test is for exactly 200.
        if (code == 200) { callback.onSuccess(response.body()); }
        else { callback.onError("Please try again."); }
    }
}
