/*
 * Passes a Retrofit call for a list of DCPhotoModel on to a ResultCallback: onSuccess gets the
 * list only for status 200, and failures or other statuses send the fixed "Please try again." text
 * to onError.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCPhotoModel;

import callbacks.ResultCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PhotoListCallback2 implements Callback<List<DCPhotoModel>> {

    public final ResultCallback callback;
    public PhotoListCallback2(final ResultCallback callback) { this.callback = callback; }

    @Override
    public final void onFailure(Call<List<DCPhotoModel>> call, Throwable t) {
        t.printStackTrace();
        callback.onError("Please try again.");
    }

    @Override
    public final void onResponse(Call<List<DCPhotoModel>> call, Response<List<DCPhotoModel>> response) {
        // Any code other than exactly 200, including other 2xx codes, is handled as an error.
        final int code = response.code();
        if (code == 200) { callback.onSuccess(response.body()); }
        else { callback.onError("Please try again."); }
    }
}
