/*
 * Turns a tap on the back control of AddRestaurantActivity into a call to its onBackPressed, so
 * the tap acts like the system back action.
 */
package asia.diningcity.android.activities;

import android.view.View;

class AddRestaurantBackClickListener implements View.OnClickListener {
    public final AddRestaurantActivity activity;

    public AddRestaurantBackClickListener(AddRestaurantActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
