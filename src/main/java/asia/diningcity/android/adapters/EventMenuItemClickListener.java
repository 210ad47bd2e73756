/*
 * Click listener for one event menu holder. On a tap it takes the item at the holder's current
 * layout position in the adapter's list and passes it to the adapter's MenuCallback.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCEventMenuModel;

class EventMenuItemClickListener implements View.OnClickListener {

    public final EventMenuAdapter.EventMenuViewHolder holder;
    public final EventMenuAdapter adapter;

    public EventMenuItemClickListener(EventMenuAdapter a, EventMenuAdapter.EventMenuViewHolder h) {
        adapter = a;
        holder = h;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onEventMenuClick((DCEventMenuModel) adapter.items.get(holder.getLayoutPosition()));
    }
}
