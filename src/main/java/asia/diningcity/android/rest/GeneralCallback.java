package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCGeneralResponse;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GeneralCallback implements Callback<DCGeneralResponse> {

    public final ResultCallback callback;

    public GeneralCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<DCGeneralResponse> call, Throwable t)
    {
        // Only the message text, which may be null, reaches onError.
        String error = t.getLocalizedMessage();
        callback.onError(error);
    }

    @Override
    public final void onResponse(Call<DCGeneralResponse> call, Response<DCGeneralResponse> response)
    {
        // A non-2xx reply goes to onError with the HTTP status message.
        if (!response.isSuccessful()) {
            callback.onError(response.message());
            return;
        }
        DCGeneralResponse result = response.body();
        callback.onSuccess(result);
    }

}
