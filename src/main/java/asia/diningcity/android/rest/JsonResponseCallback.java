package asia.diningcity.android.rest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the body for any status; Retrofit gives null for a non-2xx response.
 */
class JsonResponseCallback implements Callback<R4.s> {

    @Override
    public final void onFailure(Call<R4.s> call, Throwable t) {
        t.getLocalizedMessage();
        throw null;
    }

    @Override
    public final void onResponse(final Call<R4.s> call, final Response<R4.s> response) {
        final R4.s result = response.body();
        throw null;
    }
}
