package asia.diningcity.android.rest;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StatusCodeCallback implements Callback<R4.s>{

    public final ResultCallback callback;

    public StatusCodeCallback(ResultCallback callback){
        this.callback = callback;
    }
    /**
     * Only the status code is reported and the body is never read. Every code, e.g. 404, arrives
     * at onSuccess as an Integer.
     */
    @Override
    public void onResponse(Call<R4.s> call, Response<R4.s> response) {
        callback.onSuccess((Object)response.code());
    }

    /**
     * The message passed to onError may be null when the throwable has none.
     */
    @Override
    public void onFailure(Call<R4.s> call, Throwable t) {
        callback.onError(t.getLocalizedMessage());
    }
}
