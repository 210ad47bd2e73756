package asia.diningcity.android.ui.menu.details;

import asia.diningcity.android.model.DCMenuModel;

import java.util.List;

/**
 * A loaded menu with its event menus, linked deals and top reviews; the observer fills the screen
 * from it.
 */
public class MenuLoadedEvent extends MenuDetailsEvent {
    public final DCMenuModel menu;
    public final List events;
    public final List linkedDeals;
    public final List topReviews;

    public MenuLoadedEvent(DCMenuModel menu, List events, List linkedDeals, List topReviews) {
        this.menu = menu;
        this.events = events;
        this.linkedDeals = linkedDeals;
        this.topReviews = topReviews;
    }

    @Override
    public final MenuDetailsEventType getType() {
        return MenuDetailsEventType.ready;
    }
}
