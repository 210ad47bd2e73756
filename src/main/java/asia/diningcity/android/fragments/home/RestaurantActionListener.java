/*
 * Routes photo, tag search, browse and map actions from a restaurant page. Each action except
 * search opens a new screen through replaceFragment with a null tag and true. Tag search instead
 * shows the HUD and asks benefitViewModel for a deep link for the tag, with a null first argument.
 */
package asia.diningcity.android.fragments.home;

import app.enums.ReviewTarget;
import callbacks.TagActionListener;

import asia.diningcity.android.fragments.deals.DCFullPhotosFragment;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;

class RestaurantActionListener implements TagActionListener {
    public final DCRestaurantFragment fragment;

    public RestaurantActionListener(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onPhotoClick(int index) {
        // The photo viewer receives the restaurant's licenses, the tapped index and the license
        // count. The restaurant and its licenses must already be loaded.
        this.fragment.replaceFragment(DCFullPhotosFragment.newInstance(fragment.restaurant.getLicenses(), index, false, ReviewTarget.restaurant, fragment.restaurantId, this.fragment.restaurant.getLicenses().size()), null, true);
    }

    @Override
    public final void onSearchSubmit(String tag) {
        this.fragment.showHud(true);
        this.fragment.benefitViewModel.fetchDeepLink(null, tag);
    }

    @Override
    public final void onBrowseClick() {
        DCBrowseListFragment browseListFragment = new DCBrowseListFragment();
        browseListFragment.isInitialNavigation = false;
        this.fragment.replaceFragment(browseListFragment, null, true);
    }

    @Override
    public final void onMapClick(DCRestaurantModel item) {
        // A null item opens nothing.
        if (item == null) {
            return;
        }
        // This local named fragment shadows the field; this.fragment still refers to the
        // restaurant page that performs the replace.
        DCNormalMapFragment fragment = new DCNormalMapFragment();
        fragment.restaurant = item;
        this.fragment.replaceFragment(fragment, null, true);
    }
}
