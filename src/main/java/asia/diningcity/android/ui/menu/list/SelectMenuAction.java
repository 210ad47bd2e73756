/*
 * UI action without a payload, typed as selectMenu.
 */
package asia.diningcity.android.ui.menu.list;

public class SelectMenuAction extends UiAction {

    @Override
    public UiActionType getType() {
        return UiActionType.selectMenu;
    }
}
