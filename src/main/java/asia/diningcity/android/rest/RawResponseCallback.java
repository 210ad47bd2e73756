/*
 * Retrofit callback for calls returning an unparsed OkHttp ResponseBody: a failure has its stack
 * trace printed, and the body is read only when the status is 200.
 */
package asia.diningcity.android.rest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RawResponseCallback implements Callback<ResponseBody> {

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        throw null;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.code() == 200) {
            ResponseBody result = response.body();
            throw null;
        } else {
            throw null;
        }
    }
}
