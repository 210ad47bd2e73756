/*
 * Forwards a tap to an ItemClickCallback, passing the restaurant captured at creation. Nothing
 * happens when the callback is null.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCRestaurantModel;

import callbacks.ItemClickCallback;

class RestaurantClickListener2 implements View.OnClickListener {
   public final ItemClickCallback listener;
   public final DCRestaurantModel restaurant;

   public RestaurantClickListener2(ItemClickCallback listener, DCRestaurantModel restaurant) {
      this.listener = listener;
      this.restaurant = restaurant;
   }

   @Override
   public void onClick(View view) {
      if (listener != null) listener.onItemClick(restaurant);
   }
}
