package asia.diningcity.android.adapters.home;

import android.view.View;

import asia.diningcity.android.model.DCDealItemModel;

import app.enums.ContentType2;

/**
 * Reports a tap on a deal card to the card adapter's callback, always typed as ContentType2.deal.
 */
class DealClickListener implements View.OnClickListener {
    public final HomeDealCardAdapter adapter;
    public final DCDealItemModel deal;

    public DealClickListener(HomeDealCardAdapter adapter, DCDealItemModel deal) {
        super();
        this.adapter = adapter;
        this.deal = deal;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.callback.onItemClick(this.deal, ContentType2.deal);
    }
}
