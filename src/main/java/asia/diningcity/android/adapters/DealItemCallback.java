/*
 * Passes DealCallback events for one deal item on to the adapter's itemFragment. Selecting a deal
 * reports a click on the stored item, and the selected deal itself is not passed on. A timeslot
 * selection is forwarded together with the item, and count changes are ignored.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

import callbacks.DealCallback;

class DealItemCallback implements DealCallback {

    public final HomeCollectionAdapter2 adapter;
    public final DCDealItemModel item;

    public DealItemCallback(HomeCollectionAdapter2 adapter, DCDealItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDealSelected(DCDealModel deal) {
        this.adapter.itemFragment.onItemClick(this.item);
    }

    @Override
    public void onCountChanged(int i) {
        // noop
    }

    @Override
    public void onTimeslotSelected(DCTimeslotNewModel timeslot) {
        this.adapter.itemFragment.onTimeslotSelected(this.item, timeslot);
    }
}
