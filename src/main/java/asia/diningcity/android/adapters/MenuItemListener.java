/*
 * Adapts the menu holder's selection callback into a MenuSelectCallback, so a menu picked inside a
 * nested menu list reaches the outer listener.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.model.DCMenuModel;

import callbacks.MenuSelectCallback;

class MenuItemListener implements MenuViewHolder.OnMenuSelectedListener {

    public final MenuSelectCallback listener;

    public MenuItemListener(MenuSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onMenuSelected(DCMenuModel menu) {

        // A null outer listener makes selections no-ops instead of throwing.
        if (this.listener != null) {

            this.listener.onMenuSelected(menu);
        }
    }
}
