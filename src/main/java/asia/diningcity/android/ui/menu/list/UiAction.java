/*
 * Base of UI actions; getType identifies each concrete action.
 */
package asia.diningcity.android.ui.menu.list;

public abstract class UiAction {

    public abstract UiActionType getType();
}
