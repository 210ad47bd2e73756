/*
 * On click, sends the restaurant's id to the given DealActionListener via onRestaurantClicked. If
 * the listener is null the click is ignored, but the restaurant must not be null since its id is
 * read.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCRestaurantModel;

class RestaurantSelectClickListener implements View.OnClickListener {
    public final callbacks.DealActionListener listener;
    public final DCRestaurantModel restaurant;

    public RestaurantSelectClickListener(callbacks.DealActionListener dealActionListener, DCRestaurantModel restaurant) {
        this.listener = dealActionListener;
        this.restaurant = restaurant;
    }

    @Override
    public final void onClick(View v) {
        callbacks.DealActionListener dealActionListener = this.listener;
        if (dealActionListener != null) {
            dealActionListener.onRestaurantClicked(this.restaurant.getId());
        }
    }
}
