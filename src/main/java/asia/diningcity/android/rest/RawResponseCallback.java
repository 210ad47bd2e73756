package asia.diningcity.android.rest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only a 200 status reads the body; every other code takes the second branch.
 */
class RawResponseCallback implements Callback<P9.V_2> {

    @Override
    public final void onFailure(Call<P9.V_2> call, Throwable t) {
        t.printStackTrace();
        throw null;
    }

    @Override
    public final void onResponse(Call<P9.V_2> call, Response<P9.V_2> response) {
        if (response.code() == 200) {
            P9.V_2 result = response.body();
            throw null;
        } else {
            throw null;
        }
    }
}
