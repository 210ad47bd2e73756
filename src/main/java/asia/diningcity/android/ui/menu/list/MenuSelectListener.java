/*
 * Opens the details page for a clicked menu in the list adapter. It builds a DCMenuDetailsFragment
 * from the fragment's regionId and the menu's id, sets it to fullscreen with the status bar
 * hidden, and swaps it in through replaceFragment.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.ui.menu.details.DCMenuDetailsFragment;

class MenuSelectListener implements MenuListAdapter.OnMenuClickListener {
    public final DCMenusFragment fragment;

    public MenuSelectListener(final DCMenusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuClick(DCMenuModel dcMenuModel) {
        // A menu without an id is ignored.
        if (dcMenuModel.getId() != null) {
            Integer restaurantId = fragment.regionId;
            Integer menuId = dcMenuModel.getId();
            DCMenuDetailsFragment detailsFragment = new DCMenuDetailsFragment();
            detailsFragment.restaurantId = restaurantId;
            detailsFragment.menuId = menuId;
            detailsFragment.fullscreenType = FullscreenMode.fullscreen_hide_status;
            fragment.replaceFragment(detailsFragment, null, Boolean.TRUE);
        }
    }
}
