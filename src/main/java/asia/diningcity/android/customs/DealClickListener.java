package asia.diningcity.android.customs;

import android.view.View;

import asia.diningcity.android.model.DCDealModel;

import app.enums.BookingChannel;

import callbacks.DealCallback;

class DealClickListener implements View.OnClickListener {

    public final DCDealModel deal;
    public final DealCallback listener;

    public DealClickListener(DealCallback listener, DCDealModel deal) {
        this.deal = deal;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Only walk-in deals with zero inventory are blocked; other deals with zero inventory
        // still reach the callback. A null listener is skipped.
        if (!(deal.getUseType() == BookingChannel.walkIn && deal.getInventory() == 0) && listener != null) {
            listener.onDealSelected(deal);
        }
    }
}
