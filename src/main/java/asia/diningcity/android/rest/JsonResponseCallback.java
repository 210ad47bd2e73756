/*
 * Retrofit callback for calls whose body is a raw Gson JsonObject, read without checking the
 * status code; a failure has its localized message read.
 */
package asia.diningcity.android.rest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class JsonResponseCallback implements Callback<JsonObject> {

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        t.getLocalizedMessage();
        throw null;
    }

    @Override
    public final void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
        final JsonObject result = response.body();
        throw null;
    }
}
