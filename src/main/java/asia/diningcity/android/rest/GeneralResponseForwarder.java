/*
 * Retrofit callback that forwards whatever body a DCGeneralResponse reply carries to a
 * ResultCallback, and reports transport failures with the throwable's localized message.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCGeneralResponse;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GeneralResponseForwarder implements Callback<DCGeneralResponse> {

    public final ResultCallback callback;

    public GeneralResponseForwarder(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DCGeneralResponse> call, Response<DCGeneralResponse> response) {
        // There is no status check, so a 4xx or 5xx reply also reaches onSuccess, with a null
        // body, since Retrofit keeps error content in errorBody().
        DCGeneralResponse generalResponse = response.body();
        this.callback.onSuccess((Object) generalResponse);
    }

    @Override
    public void onFailure(Call<DCGeneralResponse> call, Throwable t) {
        this.callback.onError(t.getLocalizedMessage());
    }
}
