/*
 * Single callback that passes the int index of the menu switched to.
 */
package asia.diningcity.android.callbacks;

public interface DCEventMenuSwitchListener {
    void onEventMenuSwitchChanged(int menuIndex);
}
