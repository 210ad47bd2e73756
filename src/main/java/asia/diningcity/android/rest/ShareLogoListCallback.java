/*
 * Retrofit callback for a list of DCShareLogoModel: the body is read from any response without
 * checking its status, and a failure's localized message is read.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCShareLogoModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShareLogoListCallback implements Callback<List<DCShareLogoModel>> {

    @Override
    public final void onFailure(Call<List<DCShareLogoModel>> call, Throwable t) {
        t.getLocalizedMessage();
        throw null;
    }

    @Override
    public final void onResponse(Call<List<DCShareLogoModel>> call, Response<List<DCShareLogoModel>> response) {
        final List<DCShareLogoModel> result = response.body();
        throw null;
    }
}
