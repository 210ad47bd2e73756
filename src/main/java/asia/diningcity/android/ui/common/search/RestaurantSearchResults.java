package asia.diningcity.android.ui.common.search;

import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.vm.page.PageData;

import java.util.LinkedHashMap;

public final class RestaurantSearchResults extends PageData {
    /**
     * LinkedHashMap keeps pages in the order they were first put.
     */
    public final LinkedHashMap<Integer, DCRestaurantsV2Response> results = new LinkedHashMap<>();
}
