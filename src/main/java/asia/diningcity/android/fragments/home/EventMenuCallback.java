package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCEventMenuModel;

import callbacks.MenuCallback;

class EventMenuCallback implements MenuCallback {

    public final DCSelectOfferFragment fragment;

    public EventMenuCallback(DCSelectOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEventMenuClick(DCEventMenuModel menu) {
        // Menus without a project are ignored; a0 runs before the project reaches the callback.
        if (menu.getProject() != null) {
            this.fragment.a0();
            this.fragment.callback.onLoadBookingInfo(menu.getProject());
        }
    }
}
