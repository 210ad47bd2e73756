/*
 * Deal callback bound to one deal item. When a deal is selected, it reports the stored item, not
 * the deal passed in, to the card adapter's listener.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

import callbacks.DealCallback;

class DealItemListener implements DealCallback {

    public final DealCardAdapter holder;
    public final DCDealItemModel item;

    public DealItemListener(DealCardAdapter holder, DCDealItemModel item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * The listener is read from the adapter at call time and is not null-checked here, so it must
     * be set before a deal can be selected.
     */
    @Override
    public final void onDealSelected(DCDealModel deal) {
        holder.listener.onDealClick(item);
    }

    @Override
    public final void onTimeslotSelected(DCTimeslotNewModel timeslot) {
        holder.listener.getClass();
    }

    @Override
    public final void onCountChanged(int count) {
    }
}
