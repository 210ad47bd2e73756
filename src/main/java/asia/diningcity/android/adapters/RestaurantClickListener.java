/*
 * Passes the restaurant bound at construction to the owning adapter's primary sheet when tapped. A
 * null sheet makes the tap do nothing. The sheet is read at click time, so one set after binding
 * still receives the selection.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCRestaurantV2Model;

class RestaurantClickListener implements View.OnClickListener {

    public final BrowseRestaurantAdapter owner;
    public final DCRestaurantV2Model restaurant;

    public RestaurantClickListener(BrowseRestaurantAdapter owner, final DCRestaurantV2Model restaurant) {
        this.owner = owner;
        this.restaurant = restaurant;
    }

    @Override
    public final void onClick(View view) {
        if (owner.primarySheet != null) {
            this.owner.primarySheet.onRestaurantSelected(restaurant);
        }
    }
}
