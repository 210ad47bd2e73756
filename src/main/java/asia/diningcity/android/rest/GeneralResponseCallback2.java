/*
 * Retrofit callback for a DCGeneralResponse reply. onResponse tests for status 200 and reads the
 * body there, and onFailure prints the stack trace. The class has no fields, so no result reaches
 * any other object.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCGeneralResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Every path ends in a NullPointerException.
class GeneralResponseCallback2 implements Callback<DCGeneralResponse> {
    @Override
    public void onResponse(Call<DCGeneralResponse> call, Response<DCGeneralResponse> response) {
        if (response.code() == 200) {
            DCGeneralResponse generalResponse = response.body();
            throw null;
        }
        throw null;
    }

    @Override
    public void onFailure(Call<DCGeneralResponse> call, Throwable t) {
        t.printStackTrace();
        throw null;
    }
}
