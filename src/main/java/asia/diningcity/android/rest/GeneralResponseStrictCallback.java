/*
 * Retrofit callback for a DCGeneralResponse reply that groups status 200 with 201 and reads the
 * body for them, and prints the stack trace on a transport failure; with no fields, it passes no
 * outcome to other code.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCGeneralResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Every path ends in a NullPointerException.
class GeneralResponseStrictCallback implements Callback<DCGeneralResponse> {
    @Override
    public void onResponse(Call<DCGeneralResponse> call, Response<DCGeneralResponse> response) {
        if (response.code() == 200 || response.code() == 201) {
            DCGeneralResponse generalResponse = response.body();
            throw null;
        } else {
            throw null;
        }
    }

    @Override
    public void onFailure(Call<DCGeneralResponse> call, Throwable t) {
        t.printStackTrace();
        throw null;
    }
}
