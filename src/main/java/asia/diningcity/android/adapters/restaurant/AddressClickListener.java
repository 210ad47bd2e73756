/*
 * Opens the map for one restaurant: a click on the attached view passes the stored restaurant to
 * the host holder's tag listener through onMapClick.
 */
package asia.diningcity.android.adapters.restaurant;

import android.view.View;

import asia.diningcity.android.model.DCRestaurantModel;

class AddressClickListener implements View.OnClickListener {
    public final RestaurantDetailHolder host;
    public final DCRestaurantModel restaurant;

    public AddressClickListener(RestaurantDetailHolder host, DCRestaurantModel restaurant) {
        this.host = host;
        this.restaurant = restaurant;
    }

    @Override
    public final void onClick(View v) {
        host.tagListener.onMapClick(restaurant);
    }
}
