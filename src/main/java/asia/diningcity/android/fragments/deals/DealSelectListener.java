/*
 * Opens a deal tapped in the related-deals list by replacing the current screen with a new
 * DCDealFragment for that deal's id.
 */
package asia.diningcity.android.fragments.deals;

import asia.diningcity.android.model.DCDealItemModel;

import callbacks.ItemClickCallback2;
import app.enums.ContentType2;

class DealSelectListener implements ItemClickCallback2 {
    public final DCDealFragment fragment;

    public DealSelectListener(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item, ContentType2 tag) {
        // Items with any other tag are ignored; for the deal tag the item must be a
        // DCDealItemModel, or the cast fails.
        if (tag == ContentType2.deal) {
            DCDealItemModel model;
            model = (DCDealItemModel) item;
            DCDealFragment dcDealFragment = DCDealFragment.newInstance(model.getId());
            fragment.replaceFragment(dcDealFragment, null, true);
        }
    }
}
