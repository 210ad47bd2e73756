/*
 * When its view is clicked, starts AddRestaurantActivity from the home fragment.
 */
package asia.diningcity.android.fragments.home;

import android.content.Intent;
import android.view.View;

import asia.diningcity.android.activities.AddRestaurantActivity;

class HomeAddRestaurantClickListener implements View.OnClickListener {
    public final DCHomeFragment fragment;

    public HomeAddRestaurantClickListener(DCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's host activity is used as the Intent's context.
        fragment.startActivity(new Intent(fragment.getActivity(), AddRestaurantActivity.class));
    }
}
