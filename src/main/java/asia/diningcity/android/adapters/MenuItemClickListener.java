/*
 * Reports a tap on a menu cell to the owning adapter's selection listener, passing the menu bound
 * to that cell. Nothing happens when the adapter has no listener.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCMenuModel;

class MenuItemClickListener implements View.OnClickListener {

    public final MenuPhotoAdapter owner;
    public final DCMenuModel menu;

    public MenuItemClickListener(MenuPhotoAdapter owner, DCMenuModel menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onMenuSelected(menu);
        }
    }
}
