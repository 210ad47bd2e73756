/*
 * Forwards a tap to the menu adapter's menuListener, together with the menu captured at
 * construction.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCMenuModel;

class MenuItemClickListener3 implements View.OnClickListener {
    public final MenuAdapter owner;
    public final DCMenuModel menu;

    public MenuItemClickListener3(MenuAdapter menuAdapter, DCMenuModel menu) {
        this.owner = menuAdapter;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time rather than stored here; when it is null the tap is
        // ignored.
        MenuViewHolder.OnMenuSelectedListener menuItemClickListener = owner.menuListener;
        if (menuItemClickListener != null) {
            menuItemClickListener.onMenuSelected(this.menu);
        }
    }
}
