/*
 * Forwards a deal tapped in the offer fragment's DealCardAdapter list to that fragment's callback
 * as onDealClick, unchanged.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.adapters.DealCardAdapter;
import asia.diningcity.android.model.DCDealItemModel;

class DealSelectListener implements DealCardAdapter.OnDealClickListener {

    public final DCSelectOfferFragment fragment;

    public DealSelectListener(DCSelectOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDealClick(DCDealItemModel deal) {
        // a0 runs before the selected deal reaches the callback.
        this.fragment.a0();
        // callback must be non-null by the time a deal is tapped.
        this.fragment.callback.onDealClick(deal);
    }
}
