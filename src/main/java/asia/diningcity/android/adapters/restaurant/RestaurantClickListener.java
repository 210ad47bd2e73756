/*
 * Sends a click on a restaurant view to onRestaurantClicked with the restaurant's id. A null
 * listener, a null restaurant or a null id makes the click do nothing.
 */
package asia.diningcity.android.adapters.restaurant;

import callbacks.ReviewActionListener;

import android.view.View;

import asia.diningcity.android.model.DCRestaurantModel;

class RestaurantClickListener implements View.OnClickListener
{
    public final ReviewActionListener listener;
    public final DCRestaurantModel restaurant;

    public RestaurantClickListener(ReviewActionListener listener,DCRestaurantModel restaurant)
    {
        this.listener=listener;
        this.restaurant=restaurant;
    }

    @Override
    public void onClick(View v)
    {
        if(listener!=null&&restaurant!=null&&restaurant.getId()!=null)
            listener.onRestaurantClicked(restaurant.getId());
    }
}
