/*
 * Retrofit callback that unwraps the member from a DCMemberModelResponse and hands it to a
 * ResultCallback on status 200; every other status and any transport failure get a fixed retry
 * message.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCMemberModelResponse;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MemberCallback implements Callback<DCMemberModelResponse> {

    public final ResultCallback callback;

    public MemberCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DCMemberModelResponse> call, Response<DCMemberModelResponse> response) {

        // Only 200 is accepted here, whereas AvatarUploadCallback accepts only 201 for the same
        // response type.
        if (response.code() == 200) {
            DCMemberModelResponse responseObj = response.body();

            this.callback.onSuccess((Object) responseObj.getMember());
        } else {
            this.callback.onError("Please try again.");
        }
    }

    @Override
    public void onFailure(Call<DCMemberModelResponse> call, Throwable t) {
        t.printStackTrace();
        this.callback.onError("Please try again.");
    }
}
