/*
 * Click handler that opens AddRestaurantActivity, building the Intent from the restaurant
 * fragment's host activity and starting it through the fragment itself.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.view.View;

import asia.diningcity.android.activities.AddRestaurantActivity;

class AddRestaurantClickListener implements View.OnClickListener {
    public final DCRestaurantFragment owner;

    public AddRestaurantClickListener(DCRestaurantFragment context) {
        owner = context;
    }

    @Override
    public final void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), AddRestaurantActivity.class));
    }
}
