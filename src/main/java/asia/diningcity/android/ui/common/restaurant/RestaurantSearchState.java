/*
 * Paged state for restaurant search: raw responses keyed by page, the current page and offset, a
 * loading flag, the active filter and the accumulated restaurant list.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.ui.browse.handle.SearchRequest;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.HashMap;

public class RestaurantSearchState extends PageData {
    /**
     * Keyed by page number; RestaurantListAcceptor mode 0 reads restaurants from here by that key.
     */
    public final HashMap<Integer, DCRestaurantsV2Response> responses = new HashMap<>();
    /**
     * Page numbering starts at 1, while offset starts at 0.
     */
    public Integer page = 1;
    public Integer offset = 0;
    public Boolean loading = false;
    public SearchRequest filter = null;
    public ArrayList<DCRestaurantV2Model> restaurants = new ArrayList<>();
}
