/*
 * Retrofit callback that checks a DCGeneralResponse reply with isSuccessful before forwarding its
 * body to a ResultCallback, unlike GeneralResponseForwarder, which forwards the body for any
 * status.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCGeneralResponse;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GeneralResponseForwarderAlt implements Callback<DCGeneralResponse> {

    public final ResultCallback callback;

    public GeneralResponseForwarderAlt(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Only a 2xx reply reaches onSuccess. A non-2xx reply is passed to onError with the HTTP status
     * message.
     */
    @Override
    public void onResponse(Call<DCGeneralResponse> call, Response<DCGeneralResponse> response) {
        if (!response.isSuccessful()) {
            // message() is the HTTP reason phrase, such as "Not Found" for 404, and it is empty
            // for replies over HTTP/2, which carry no phrase.
            this.callback.onError(response.message());
            return;
        }
        DCGeneralResponse generalResponse = response.body();
        this.callback.onSuccess((Object) generalResponse);
    }

    @Override
    public void onFailure(Call<DCGeneralResponse> call, Throwable t) {
        this.callback.onError(t.getLocalizedMessage());
    }
}
