/*
 * Passes a Retrofit call for a list of DCRegionModel on to a ResultCallback: a failure sends the
 * throwable's localized message to onError, and any response sends its body to onSuccess.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCRegionModel;

import callbacks.ResultCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegionListCallback implements Callback<List<DCRegionModel>> {

    public final ResultCallback callback;
    public RegionListCallback(final ResultCallback callback) { this.callback = callback; }

    @Override
    public final void onFailure(Call<List<DCRegionModel>> call, Throwable t) { callback.onError(t.getLocalizedMessage()); }

    /**
     * The status is not checked, so for error responses onSuccess gets null from body().
     */
    @Override
    public final void onResponse(Call<List<DCRegionModel>> call, Response<List<DCRegionModel>> response) { callback.onSuccess(response.body()); }
}
