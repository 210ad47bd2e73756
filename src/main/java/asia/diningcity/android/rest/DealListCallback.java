/*
 * Retrofit callback that passes a fetched deal list to a ResultCallback when the status is exactly
 * 200, and reports a fixed retry message for every other outcome.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCDealItemModel;

import callbacks.ResultCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DealListCallback implements Callback<List<DCDealItemModel>> {

    public final ResultCallback callback;

    public DealListCallback(ResultCallback callback){
        this.callback = callback;
    }
    @Override
    public void onResponse(Call<List<DCDealItemModel>> call, Response<List<DCDealItemModel>> response) {
        // A 201 or 204 reply also takes the error branch, since only 200 is tested.
        if (response.code() == 200) {
            List<DCDealItemModel> deals = response.body();

            this.callback.onSuccess((Object) deals);
        } else {
            this.callback.onError("Please try again.");
        }
    }

    @Override
    public void onFailure(Call<List<DCDealItemModel>> call, Throwable t) {
        // The caller gets the same text as for a bad status, so the callback cannot tell the two
        // cases apart.
        t.printStackTrace();
        this.callback.onError("Please try again.");
    }
}
