package asia.diningcity.android.ui.menu.list;

import java.util.List;
import java.util.Map;

/**
 * Posted when the menus load without error. The lists and map are carried as given and may be
 * null.
 */
public class ReadyState extends UiAction {

    public final List popularMenus;
    public final Map menusByName;
    public final List eventMenus;
    public final String restaurantName;

    public ReadyState(List popularMenus, Map menusByName, List eventMenus, String restaurantName) {
        this.popularMenus = popularMenus;
        this.menusByName = menusByName;
        this.eventMenus = eventMenus;
        this.restaurantName = restaurantName;
    }

    @Override
    public UiActionType getType() {
        return UiActionType.ready;
    }
}
