/*
 * Base of every menus state; getType lets observers branch without instanceof.
 */
package asia.diningcity.android.ui.menu.list;

public abstract class DCMenusState {
    public abstract DCMenusStateType getType();
}
