/*
 * Retrofit callback for a DCMemberModelResponse reply that checks, in order, for status 200 or
 * 201, a non-null body and a non-null member, and reads the member on the innermost branch; the
 * class has no fields, so no outcome is handed on.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCMemberModelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Every path ends in a NullPointerException.
class MemberStrictAltCallback implements Callback<DCMemberModelResponse> {
    @Override
    public void onResponse(Call<DCMemberModelResponse> call, Response<DCMemberModelResponse> response) {
        if (response.code() == 200 || response.code() == 201) {
            if(response.body()!=null){
                if(response.body().getMember()!=null){
                    response.body().getMember();
                    throw null;
                }else {
                    throw null;
                }
            }else{
                throw null;
            }
        } else{
            throw null;
        }
    }

    @Override
    public void onFailure(Call<DCMemberModelResponse> call, Throwable t) {
        t.printStackTrace();
        throw null;
    }
}
