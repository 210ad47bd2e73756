/*
 * Handles the change-password response. Status 201 dismisses the loading HUD, shows a success
 * toast and opens MainActivity. Every other status logs the response message, dismisses the HUD
 * and shows a generic error toast. Transport failures in onFailure end the same way.
 */
package asia.diningcity.android.activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePasswordCallback implements Callback<JsonObject> {
    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject ret = response.body();
        int status = response.code();
        // Only 201 is success, so any other code, including 200, takes the error branch.
        if (status == 201) {
            // The HUD is dismissed on every path through this callback, so no outcome leaves it
            // showing.
            activity.dismissLoadingHud();
            Toast.makeText(activity, "Password successfully updated.", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            Log.d("ChangePasswordActivity", response.message());
            activity.dismissLoadingHud();
            Toast.makeText(activity, "Oops. Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        // Transport failures are logged, the HUD is dismissed and a generic toast is shown.
        Log.e("ChangePasswordActivity", t.toString());
        activity.dismissLoadingHud();
        Toast.makeText(activity, "Oops. Something went wrong.", Toast.LENGTH_SHORT).show();
    }
}
