/*
 * Retrofit callback that ignores the JSON body and reports only the HTTP status to onSuccess as a
 * boxed Integer, so a 404 arrives as onSuccess(404); only a transport failure reaches onError.
 */
package asia.diningcity.android.rest;

import com.google.gson.JsonObject;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StatusCodeCallback implements Callback<JsonObject>{

    public final ResultCallback callback;

    public StatusCodeCallback(ResultCallback callback){
        this.callback = callback;
    }
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        callback.onSuccess((Object)response.code());
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        callback.onError(t.getLocalizedMessage());
    }
}
