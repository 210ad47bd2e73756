/*
 * UI action carrying the search results list, as posted by MenuListResultCallback.
 */
package asia.diningcity.android.ui.menu.list;

import java.util.List;

public class SearchAction extends UiAction {

    public final List results;

    public SearchAction(List results) {
        this.results = results;
    }

    @Override
    public UiActionType getType() {
        return UiActionType.search;
    }
}
