package asia.diningcity.android.ui.common.search;

import asia.diningcity.android.component.SuggestionItem;
import asia.diningcity.android.vm.page.PageData;

import java.util.LinkedHashMap;
import java.util.List;

public final class RestaurantSearchResults extends PageData {
    /**
     * Suggestions by lowercased keyword; LinkedHashMap keeps keywords in the order they were first put.
     */
    public final LinkedHashMap<String, List<SuggestionItem>> results = new LinkedHashMap<>();
}
