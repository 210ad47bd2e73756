/*
 * Base of the menu-details states; each subclass reports its kind through getType.
 */
package asia.diningcity.android.ui.menu.details;

public abstract class DCMenuDetailsState {
    public abstract DCMenuDetailsStateType getType();
}
