/*
 * Click listener bound to one order row that passes that row's OrderDetail to onItemInfo, and does
 * nothing when its listener is null.
 */
package asia.diningcity.android.ui.order;

import android.view.View;

import asia.diningcity.android.ui.order.viewmodels.OrderDetail;

class ItemInfoClickListener implements View.OnClickListener {

    public final OrderItemActionListener listener;
    public final OrderDetail item;

    public ItemInfoClickListener(final OrderItemActionListener listener,
                                 final OrderDetail item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null)
            listener.onItemInfo(item);
    }
}
