/*
 * Passes a tapped restaurant item to an ItemClickCallback, doing nothing when no callback was
 * given.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCRestaurantItemModel;

import callbacks.ItemClickCallback;

class RestaurantItemClickListener implements View.OnClickListener
{
    public final ItemClickCallback listener;
    public final DCRestaurantItemModel item;

    public RestaurantItemClickListener(ItemClickCallback listener, DCRestaurantItemModel item)
    {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.listener != null)
        {
            // Every tap reports the same item captured at construction.
            this.listener.onItemClick(this.item);
        }
    }
}
