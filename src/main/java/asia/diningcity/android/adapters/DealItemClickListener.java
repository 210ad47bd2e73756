/*
 * On tap, hands the deal item bound to this row to the owning DCMyCollectionItemsAdapter's
 * fragment through openItem; the fragment is read at tap time.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCDealItemModel;

class DealItemClickListener implements View.OnClickListener {

    public final DCMyCollectionItemsAdapter host;
    public final DCDealItemModel dealItem;

    public DealItemClickListener(DCMyCollectionItemsAdapter adapter, DCDealItemModel item) {
        this.host = adapter;
        this.dealItem = item;
    }

    @Override
    public final void onClick(View v) {

        this.host.fragment.openItem(this.dealItem);
    }
}
