/*
 * Passes a Retrofit call for a list of DCRegionModel on to a ResultCallback, with no status check:
 * a failure sends its localized message to onError, and any response's body goes to onSuccess.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCRegionModel;

import callbacks.ResultCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegionCollectionCallback implements Callback<List<DCRegionModel>> {

    public final ResultCallback callback;
    public RegionCollectionCallback(final ResultCallback callback) { this.callback = callback; }

    @Override
    public final void onFailure(Call<List<DCRegionModel>> call, Throwable t) { callback.onError(t.getLocalizedMessage()); }

    /**
     * An error response reaches onSuccess as null, because Retrofit's body() is null for non-2xx
     * codes.
     */
    @Override
    public final void onResponse(Call<List<DCRegionModel>> call, Response<List<DCRegionModel>> response) { callback.onSuccess(response.body()); }
}
