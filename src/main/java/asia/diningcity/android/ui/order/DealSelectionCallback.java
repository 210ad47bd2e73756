/*
 * Adapts the deal picker's callback to the order row actions: choosing a deal forwards the order
 * this callback was built with to onItemSelected. Timeslot and count changes have empty bodies and
 * trigger nothing.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;

import callbacks.DealCallback;

class DealSelectionCallback implements DealCallback {

    public final OrderItemActionListener listener;
    public final OrderDetail item;

    public DealSelectionCallback(final OrderItemActionListener listener,
                                 final OrderDetail item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onDealSelected(DCDealModel deal) {
        // With a null listener, picking a deal does nothing instead of throwing.
        if (listener != null)
            listener.onItemSelected(item);
    }

    @Override
    public final void onTimeslotSelected(DCTimeslotNewModel timeslot) {
        // do nothing
    }

    @Override
    public final void onCountChanged(int count) {
        // do nothing
    }
}
