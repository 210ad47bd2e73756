/*
 * Passes a Retrofit call for one DCRegionModel on to a ResultCallback: a failure sends its
 * localized message to onError, and every response sends its body to onSuccess.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCRegionModel;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegionCallback implements Callback<DCRegionModel> {

    public final ResultCallback callback;
    public RegionCallback(final ResultCallback callback) { this.callback = callback; }

    @Override
    public final void onFailure(Call<DCRegionModel> call, Throwable t) { callback.onError(t.getLocalizedMessage()); }

    /**
     * For non-2xx responses, body() is null, so onSuccess receives null.
     */
    @Override
    public final void onResponse(Call<DCRegionModel> call, Response<DCRegionModel> response) { callback.onSuccess(response.body()); }
}
