/*
 * Receives the status code of the add-restaurant request. Code 201 shows a confirmation dialog
 * whose OK button opens MainActivity, any other code is only logged, and errors are logged with
 * their message.
 */
package asia.diningcity.android.activities;

import android.app.AlertDialog;
import android.util.Log;

import asia.diningcity.android.R;

import callbacks.ResultCallback;

class AddRestaurantResultCallback implements ResultCallback<Integer> {
    public final AddRestaurantActivity activity;

    public AddRestaurantResultCallback(AddRestaurantActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Integer ret) {
        // Only 201 counts as success, so 200 or any other status goes to the debug log.
        if (ret == 201) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.message_added_restaurant))
                    .setPositiveButton("OK", new LoginRedirectDialogListener(activity))
                    .show();
        } else {
            Log.d("MainActivity", "Error");
        }
    }

    @Override
    public final void onError(String error) {
        Log.e("MainActivity", error);
    }
}
