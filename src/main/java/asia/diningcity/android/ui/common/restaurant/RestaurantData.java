/*
 * Accumulates paged restaurant results by keeping each loaded page's response under its page
 * number. On every update it rebuilds the combined list. hasMoreData and nextPage compare the set
 * of loaded page numbers with the server's page total, so pages may be loaded out of order or
 * reloaded without duplicating entries.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.ui.browse.handle.BrowseQuery;
import asia.diningcity.android.utilities.Utils;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestaurantData extends PageData {

    /**
     * Keyed by page number; loading the same page again replaces its earlier response.
     */
    private final Map<Integer, DCRestaurantsV2Response> pageDataMap = new HashMap<>();
    private Integer totalPages = 1;
    private Integer totalCount = 0;
    private Boolean isActiveSearch = false;
    private BrowseQuery browseQuery = null;
    private List<DCRestaurantV2Model> restaurants = new ArrayList<>();

    public List<DCRestaurantV2Model> getRestaurants() {
        return restaurants;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Boolean isActiveSearch() {
        return isActiveSearch;
    }

    public BrowseQuery getBrowseQuery() {
        return browseQuery;
    }

    /**
     * The response must be non-null, since its totals are read directly; the page totals always
     * come from the latest response.
     */
    public void update(Integer page, DCRestaurantsV2Response response, Boolean isActiveSearch, BrowseQuery browseQuery) {
        pageDataMap.put(page, response);
        // Missing totals fall back to one page and zero restaurants.
        totalPages = Utils.nonnull(response.getTotalPages(), 1);
        totalCount = Utils.nonnull(response.getTotalCount(), 0);
        this.isActiveSearch = isActiveSearch;
        this.browseQuery = browseQuery;
        // Rebuild the list from all loaded pages in page order, then drop duplicate restaurants.
        List<DCRestaurantV2Model> list = new ArrayList<>();
        pageDataMap.keySet().stream().sorted().forEach(pageIndex -> {
            DCRestaurantsV2Response pageResponse = pageDataMap.get(pageIndex);
            if (pageResponse != null && pageResponse.getRestaurants() != null) {
                list.addAll(pageResponse.getRestaurants());
            }
        });
        // Restaurants that share an id across pages appear only once in the merged list.
        this.restaurants = Utils.deduplicate(list, DCRestaurantV2Model::getId);
    }

    public boolean hasMoreData() {
        // Counts loaded pages rather than the highest page number: with 3 total pages and pages 1
        // and 2 loaded, 2 < 3 gives true.
        return pageDataMap.keySet().size() < totalPages;
    }

    /**
     * Returns the lowest page from 1 that has not been loaded. With pages 1 and 3 of 3 loaded it
     * returns 2. When every page is loaded it falls through and returns totalPages.
     */
    public int nextPage() {
        for (int i = 1; i <= totalPages; i++) {
            if (!pageDataMap.containsKey(i)) {
                return i;
            }
        }
        return totalPages;
    }
}
