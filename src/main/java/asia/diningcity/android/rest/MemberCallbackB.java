/*
 * Retrofit callback for a member reply. A failed call prints its stack trace. A received response
 * has its body read, and that body is null whenever the status is not 2xx.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCMemberModelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MemberCallbackB implements Callback<DCMemberModelResponse> {

    @Override
    public final void onFailure(Call<DCMemberModelResponse> call, Throwable t)
    {
        t.printStackTrace();
        throw null;
    }

    @Override
    public final void onResponse(Call<DCMemberModelResponse> call, Response<DCMemberModelResponse> response)
    {
        DCMemberModelResponse result = response.body();
        throw null;
    }

}
