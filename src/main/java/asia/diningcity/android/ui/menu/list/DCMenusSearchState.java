/*
 * Search result state; menus is null after DCMenusViewModel.clearSearchMenus and holds the
 * repository's list after a successful search.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.model.DCMenuModel;

import java.util.List;

public class DCMenusSearchState extends DCMenusState {

    @Override
    public DCMenusStateType getType() {
        return DCMenusStateType.search;
    }

    private final List<DCMenuModel> menus;

    public DCMenusSearchState(
            List<DCMenuModel> menus
    ) {
        this.menus = menus;
    }

    public List<DCMenuModel> getMenus() {
        return menus;
    }
}
