/*
 * Retrofit callback for calls that return DCGeneralResponse: a failure has its stack trace
 * printed, and a response's body is read only when the status is exactly 200.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCGeneralResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GeneralResponseCallback implements Callback<DCGeneralResponse> {

    @Override
    public final void onFailure(Call<DCGeneralResponse> call, Throwable t) {
        t.printStackTrace();
        throw null;
    }

    @Override
    public final void onResponse(Call<DCGeneralResponse> call, Response<DCGeneralResponse> response) {
        if (response.code() == 200) {
            DCGeneralResponse result = response.body();
            throw null;
        } else {
            throw null;
        }
    }
}
