/*
 * Handles item taps in the restaurant fragment. A tap opens a new DCRestaurantFragment for the
 * tapped item's id, carries over the owner's isFavorite flag, and replaces the current screen
 * under the tag "DCRestaurantFragment".
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCRestaurantItemModel;

import callbacks.ItemClickCallback2;

import app.enums.ContentType2;

class RestaurantItemClickListener implements ItemClickCallback2 {
    public final DCRestaurantFragment owner;

    public RestaurantItemClickListener(DCRestaurantFragment context) {
        owner = context;
    }

    @Override
    public final void onItemClick(Object item, ContentType2 type) {
        // Only restaurant-type items act; every other content type is ignored.
        if (type == ContentType2.restaurant) {
            Integer restaurantId = ((DCRestaurantItemModel)item).getId();
            DCRestaurantFragment fragment = new DCRestaurantFragment();
            fragment.restaurantId = restaurantId;
            fragment.isFavorite = owner.isFavorite;
            owner.replaceFragment(fragment, "DCRestaurantFragment", true);
        }
    }
}
