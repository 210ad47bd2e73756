/*
 * Retrofit callback for a member avatar upload that reports to a ResultCallback. Both outcomes
 * first delete the local avatar file. A 201 reply then hands the body's member to onSuccess, and
 * any other status or a transport failure gets a fixed retry message.
 */
package asia.diningcity.android.rest;

import android.util.Log;

import asia.diningcity.android.model.DCMemberModelResponse;

import callbacks.ResultCallback;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AvatarUploadCallback implements Callback<DCMemberModelResponse> {

    public final File avatarFile;
    public final ResultCallback callback;

    public AvatarUploadCallback(File avatarFile, ResultCallback callback) {
        this.avatarFile = avatarFile;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DCMemberModelResponse> call, Response<DCMemberModelResponse> response) {
        // Runs before the status check, so the file is removed on every reply; delete() returns
        // false when nothing is removed, which only skips the log line.
        if(avatarFile.delete()){
            Log.d("Q0", "Avatar file deleted");
        }

        if (response.code() == 201) {

            DCMemberModelResponse responseObj = response.body();

            this.callback.onSuccess((Object)responseObj.getMember());
        } else {
            this.callback.onError("Please try again.");
        }
    }

    @Override
    public void onFailure(Call<DCMemberModelResponse> call, Throwable t) {
        if(avatarFile.delete()){
            Log.d("Q0", "Avatar file deleted");
        }
        t.printStackTrace();
        this.callback.onError("Please try again.");
    }
}
