package asia.diningcity.android.ui.menu.list;

import android.view.View;

import asia.diningcity.android.model.DCMenuModel;

class MenuAdapterClickListener implements View.OnClickListener {
    public final MenuAdapter.MenuViewHolder holder;
    public final DCMenuModel menu;

    public MenuAdapterClickListener(MenuAdapter.MenuViewHolder holder, DCMenuModel menu) {
        this.holder = holder;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at tap time, so one set after binding still gets the click. A null
        // listener ignores it.
        MenuAdapter.MenuActionListener listener = holder.adapter.listener;
        if (listener != null) {
            listener.onMenuClick(menu);
        }
    }
}
