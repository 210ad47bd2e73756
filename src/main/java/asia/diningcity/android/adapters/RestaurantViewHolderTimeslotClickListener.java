/*
 * Reports a timeslot choice for a restaurant item. On click it reads the timeslot stored as the
 * container's tag and hands both the item and the timeslot to the callback's onTimeslotSelected.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

import callbacks.ItemClickCallback;

class RestaurantViewHolderTimeslotClickListener implements View.OnClickListener
{
    public final LinearLayout container;
    public final DCRestaurantItemModel item;
    public final ItemClickCallback listener;

    public RestaurantViewHolderTimeslotClickListener(LinearLayout container, ItemClickCallback listener, DCRestaurantItemModel item)
    {
        this.container = container;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        // The tag is read at click time, so it reflects whichever timeslot was last stored on the
        // container. A missing tag, or a tag of another type, makes the click do nothing.
        if (container.getTag() != null && container.getTag() instanceof DCTimeslotNewModel)
        {
            DCTimeslotNewModel timeslotModel = (DCTimeslotNewModel) container.getTag();
            // listener is not null-checked here, so it must be set whenever a timeslot tag is
            // present.
            this.listener.onTimeslotSelected(this.item, timeslotModel);
        }
    }
}
