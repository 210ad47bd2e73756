/*
 * Holds one chosen menu; getType reports selectMenu so that observers can cast to this class and
 * read getMenu.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.model.DCMenuModel;

public class DCMenusSelectMenuState extends DCMenusState {

    @Override
    public DCMenusStateType getType() {
        return DCMenusStateType.selectMenu;
    }

    private final DCMenuModel menu;

    public DCMenusSelectMenuState(
            DCMenuModel menu
    ) {
        this.menu = menu;
    }

    public DCMenuModel getMenu() {
        return menu;
    }
}
