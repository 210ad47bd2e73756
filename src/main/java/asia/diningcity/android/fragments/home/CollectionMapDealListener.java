/*
 * Opens a deal's detail screen when a deal on the collection map is chosen, giving the map
 * fragment a new deal fragment built only from the deal's id. Timeslot selections and count
 * changes arrive here but do nothing.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

import callbacks.DealCallback;

class CollectionMapDealListener implements DealCallback {

    private final DCCollectionMapFragment fragment;

    CollectionMapDealListener(final DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDealSelected(DCDealModel deal) {
        DCDealFragment fragment = DCDealFragment.newInstance(deal.getId());
        this.fragment.replaceFragment(fragment, "DCDealFragment", true);
    }

    @Override
    public void onTimeslotSelected(DCTimeslotNewModel slot) {

    }

    @Override
    public void onCountChanged(int count) {

    }
}
