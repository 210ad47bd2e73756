/*
 * A selectDeal event with no payload; the observer makes no screen change for it.
 */
package asia.diningcity.android.ui.menu.details;

public class SelectDealEvent extends MenuDetailsEvent {
    @Override
    public final MenuDetailsEventType getType() {
        return MenuDetailsEventType.selectDeal;
    }
}
