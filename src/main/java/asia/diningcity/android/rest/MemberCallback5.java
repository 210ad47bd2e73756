/*
 * Retrofit callback for calls returning DCMemberModel: the body is read from any response without
 * a status check, and a failure's localized message is read.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCMemberModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MemberCallback5 implements Callback<DCMemberModel> {

    @Override
    public final void onFailure(Call<DCMemberModel> call, Throwable t) {
        t.getLocalizedMessage();
        throw null;
    }

    @Override
    public final void onResponse(Call<DCMemberModel> call, Response<DCMemberModel> response) {
        final DCMemberModel result = response.body();
        throw null;
    }
}
