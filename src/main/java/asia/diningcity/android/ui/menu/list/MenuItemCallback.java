/*
 * Carries clicks from the menu rows inside one tab page back to the tab adapter's ActionListener.
 * A category click is forwarded as a menu search for that category. A menu click builds a
 * DCMenuDetailsFragment for the menu and swaps it in through the DCMenusFragment held by the
 * listener.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.ui.menu.details.DCMenuDetailsFragment;

class MenuItemCallback implements MenuAdapter.MenuActionListener {
    public final MenuListAdapter2.ViewHolder holder;

    public MenuItemCallback(MenuListAdapter2.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCategoryClick(String category) {
        MenuListAdapter2.ActionListener listener = holder.adapter.listener;
        if (listener != null) {
            listener.onMenuSearch(category);
        }
    }

    @Override
    public void onMenuClick(DCMenuModel item) {
        MenuListAdapter2.ActionListener listener = holder.adapter.listener;
        if (listener != null) {
            // The listener must be a MenuFilterListener, or this cast throws ClassCastException.
            DCMenusFragment fragment = ((MenuFilterListener) listener).fragment;
            // A menu without an id opens nothing.
            if (item.getId() != null) {
                // The details page's restaurantId is filled from the fragment's regionId.
                Integer restaurantId = fragment.regionId;
                Integer menuId = item.getId();
                DCMenuDetailsFragment detailsFragment = new DCMenuDetailsFragment();
                detailsFragment.restaurantId = restaurantId;
                detailsFragment.menuId = menuId;
                detailsFragment.fullscreenType = FullscreenMode.fullscreen_hide_status;
                fragment.replaceFragment(detailsFragment, null, Boolean.TRUE);
            }
        }
    }
}
