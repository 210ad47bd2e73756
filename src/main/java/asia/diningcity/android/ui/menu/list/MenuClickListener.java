/*
 * Forwards a row tap to the adapter's listener together with the row's menu; the listener is read
 * when the tap happens, and with none set the tap is ignored.
 */
package asia.diningcity.android.ui.menu.list;

import android.view.View;

import asia.diningcity.android.model.DCMenuModel;

class MenuClickListener implements View.OnClickListener {
    public final MenuListAdapter.MenuHolder holder;
    public final DCMenuModel menu;

    public MenuClickListener(MenuListAdapter.MenuHolder holder, DCMenuModel menu) {
        this.holder = holder;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        MenuListAdapter.OnMenuClickListener listener = holder.adapter().listener;
        if(listener != null) {
            listener.onMenuClick(menu);
        }
    }
}
