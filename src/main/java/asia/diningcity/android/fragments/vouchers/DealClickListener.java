/*
 * Click handler that opens one deal's page: on click it builds a DCDealFragment from the deal's id
 * and passes it to the holder's fragment, which replaces the current screen with it.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.model.DCDealModel;

class DealClickListener implements View.OnClickListener {
    public final DCConfirmRedeemFragment.VoucherDetailView holder;

    public final DCDealModel deal;

    public DealClickListener(DCConfirmRedeemFragment.VoucherDetailView holder, DCDealModel deal) {
        this.holder = holder;
        this.deal = deal;
    }

    @Override
    public void onClick(View view) {
        // An id of 0 makes the click a no-op, so no deal page is built for it.
        if (deal.getId() == 0) {
            return;
        }
        DCDealFragment fragment = DCDealFragment.newInstance(deal.getId());
        holder.fragment.replaceFragment(fragment, null, Boolean.TRUE);
    }
}
