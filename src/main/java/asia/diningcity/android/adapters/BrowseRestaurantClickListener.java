/*
 * Passes a tapped restaurant to the adapter's primary browse sheet. The sheet is read from the
 * adapter when the tap happens, so one set after binding still receives the restaurant.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.browse.DCBrowseSheetFragment;
import asia.diningcity.android.model.DCRestaurantModel;

class BrowseRestaurantClickListener implements View.OnClickListener {
    public final DCRestaurantModel restaurant;
    public final BrowseRestaurantAdapter adapter;

    public BrowseRestaurantClickListener(BrowseRestaurantAdapter adapter, DCRestaurantModel restaurant) {
        this.adapter = adapter;
        this.restaurant = restaurant;
    }

    @Override
    public final void onClick(View v) {
        DCBrowseSheetFragment primarySheet = adapter.primarySheet;
        // Without a primary sheet the tap is ignored.
        if (primarySheet == null) {
            return;
        }

        primarySheet.onRestaurantSelected(restaurant);
    }
}
