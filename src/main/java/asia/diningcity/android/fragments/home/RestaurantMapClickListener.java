/*
 * On click, opens a map screen for the current restaurant.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

class RestaurantMapClickListener implements View.OnClickListener {
    public final DCRestaurantFragment restaurantFragment;

    public RestaurantMapClickListener(DCRestaurantFragment restaurantFragment) {
        this.restaurantFragment = restaurantFragment;
    }

    @Override
    public final void onClick(View view) {
        DCNormalMapFragment fragment = new DCNormalMapFragment();
        // The restaurant is set on a field after construction rather than passed as an argument,
        // and is null if the restaurant has not loaded.
        fragment.restaurant = this.restaurantFragment.restaurant;
        this.restaurantFragment.replaceFragment(fragment, null, Boolean.valueOf(true));
    }
}
