/*
 * Opens the deal detail screen through the menu fragment's replaceFragment when a deal card is
 * tapped.
 */
package asia.diningcity.android.ui.menu.details;

import asia.diningcity.android.adapters.DealCardAdapter;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.model.DCDealItemModel;

class MenuDealClickListener implements DealCardAdapter.OnDealClickListener {

    public final DCMenuDetailsFragment fragment;

    public MenuDealClickListener(DCMenuDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDealClick(DCDealItemModel deal) {
        // A null deal or a deal whose id is 0 is ignored, so tapping such a card does nothing.
        if (deal != null && deal.getId() != 0) {
            fragment.replaceFragment(DCDealFragment.newInstance(deal.getId()), null, true);
        }
    }
}
