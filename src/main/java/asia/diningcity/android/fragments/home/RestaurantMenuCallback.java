/*
 * Click callback for a restaurant fragment's menus: a general click opens the menu list, and a
 * click on one menu opens that menu's details in fullscreen_hide_status mode, both through the
 * restaurant fragment's replaceFragment.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.ui.menu.details.DCMenuDetailsFragment;
import asia.diningcity.android.ui.menu.list.DCMenusFragment;

import callbacks.DataWrapper;

class RestaurantMenuCallback implements DataWrapper {
    public final DCRestaurantFragment fragment;

    public RestaurantMenuCallback(DCRestaurantFragment dCRestaurantFragment) {
        this.fragment = dCRestaurantFragment;
    }

    @Override
    public final void onClicked() {
        DCMenusFragment menusFragment = new DCMenusFragment();
        menusFragment.regionId = this.fragment.restaurantId;
        this.fragment.replaceFragment(menusFragment, null, true);
    }

    @Override
    public final void onMenuClick(Integer num) {
        DCMenuDetailsFragment detailsFragment = new DCMenuDetailsFragment();
        detailsFragment.restaurantId = this.fragment.restaurantId;
        // The clicked menu's id is passed through unchanged, so a null num reaches the details
        // fragment as a null menuId.
        detailsFragment.menuId = num;
        detailsFragment.fullscreenType = FullscreenMode.fullscreen_hide_status;
        this.fragment.replaceFragment(detailsFragment, null, true);
    }
}
