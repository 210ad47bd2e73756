/*
 * Base of every menu-details event; observers switch on getType before casting.
 */
package asia.diningcity.android.ui.menu.details;

public abstract class MenuDetailsEvent {
    public abstract MenuDetailsEventType getType();
}
