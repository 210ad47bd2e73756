/*
 * Marks a menu details event as an error; its type is fixed because getType is final.
 */
package asia.diningcity.android.ui.menu.details;

public class ErrorEvent extends MenuDetailsEvent {
    @Override
    public final MenuDetailsEventType getType() { return MenuDetailsEventType.error; }
}
