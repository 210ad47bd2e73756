/*
 * Click handler for a deal view: each click reports the stored deal's id to the DealActionListener
 * given at construction.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCDealItemModel;

import callbacks.DealActionListener;

class DealClickListener implements View.OnClickListener {
    public final DealActionListener listener;

    public final DCDealItemModel deal;

    public DealClickListener(DealActionListener callback, DCDealItemModel deal) {

        this.listener = callback;
        this.deal = deal;
    }

    @Override
    public void onClick(View v) {

        // A null listener makes clicks do nothing.
        if(listener != null) {
            listener.onDealClicked(deal.getId());
        }
    }
}
