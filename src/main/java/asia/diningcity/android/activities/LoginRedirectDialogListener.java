/*
 * Used as the OK button of the add-restaurant confirmation dialog. Any click starts MainActivity
 * from that activity, whichever button index is passed.
 */
package asia.diningcity.android.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectDialogListener implements DialogInterface.OnClickListener {
    public final AddRestaurantActivity activity;

    public LoginRedirectDialogListener(AddRestaurantActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = activity;
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
