/*
 * Sends taps on the collection map list to detail screens and passes timeslot picks to the
 * fragment's reservation method. The fragment's current item type is checked first, then the
 * tapped object's class. Deals open a deal fragment, restaurant items and restaurant models open a
 * restaurant fragment, and any other object is ignored.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

import callbacks.ItemClickCallback;
import app.enums.ContentType2;

class CollectionMapItemListener implements ItemClickCallback {

    private final DCCollectionMapFragment fragment;

    CollectionMapItemListener(final DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object m) {
        // In deal mode the object is cast to a deal item with no instanceof check, so the list
        // must hold only deal items while the item type is deal.
        if (fragment.itemType == ContentType2.deal) {
            DCDealItemModel obj = (DCDealItemModel) m;
            DCDealFragment fragment = DCDealFragment.newInstance(obj.getId());
            this.fragment.replaceFragment(fragment, "DCDealFragment", true);
        } else if (m instanceof DCRestaurantItemModel) {
            DCRestaurantItemModel obj = (DCRestaurantItemModel) m;
            // Entries without an id are skipped, since no detail fragment can be built for them.
            if (obj.getId() == null)
                return;
            DCRestaurantFragment fragment = DCRestaurantFragment.newInstance(obj.getId());
            this.fragment.replaceFragment(fragment, "DCRestaurantFragment", true);
        } else if (m instanceof DCRestaurantModel) {
            DCRestaurantModel obj = (DCRestaurantModel) m;
            if (obj.getId() == null)
                return;
            DCRestaurantFragment fragment = DCRestaurantFragment.newInstance(obj.getId());
            this.fragment.replaceFragment(fragment, "DCRestaurantFragment", true);
        }
    }

    @Override
    public void onTimeslotSelected(Object m, DCTimeslotNewModel timeslot) {
        fragment.makeReservation(m, timeslot);
    }
}
