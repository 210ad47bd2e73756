/*
 * Collects paged restaurant responses keyed by page number and rebuilds one merged, de-duplicated
 * restaurant list each time a page arrives. The paging totals, search flag and query are taken
 * from the latest update. hasMoreData and nextPage read the same page map to decide what to
 * request next.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantsResponse;
import asia.diningcity.android.ui.event.data.EventQuery;
import asia.diningcity.android.utilities.Utils;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

public class RestaurantV1Data extends PageData {
    private final Map<Integer, DCRestaurantsResponse> pageDataMap = new HashMap<>();
    @Getter
    private Integer totalPages = 1;
    @Getter
    private Integer totalCount = 0;
    private Boolean isActiveSearch = false;
    @Getter
    private EventQuery eventQuery = null;

    @Getter
    private List<DCRestaurantModel> restaurants = new ArrayList<>();

    public Boolean isActiveSearch() {
        return isActiveSearch;
    }

    /**
     * Both response and query must be non-null, because the totals are read from the response and
     * query.getKeyword() is called for every restaurant; loading the same page number again
     * replaces its earlier response.
     */
    public void update(Integer page, DCRestaurantsResponse response, Boolean isActiveSearch, EventQuery query) {
        pageDataMap.put(page, response);
        totalPages = Utils.nonnull(response.getTotalPages(), 1);
        totalCount = Utils.nonnull(response.getTotalCount(), 0);
        this.isActiveSearch = isActiveSearch;
        this.eventQuery = query;
        // Merge all loaded pages in page order
        List<DCRestaurantModel> list = new ArrayList<>();
        pageDataMap.keySet().stream().sorted().forEach(value -> {
            DCRestaurantsResponse data = pageDataMap.get(value);
            if (data != null && data.getRestaurants() != null) {
                list.addAll(data.getRestaurants());
            }
        });
        restaurants = Utils.deduplicate(list, DCRestaurantModel::getId);
        for (DCRestaurantModel model : restaurants) {
            model.setSearchKeyword(query.getKeyword());
        }
    }

    public boolean hasMoreData() {
        // Counts loaded pages, not the highest page number: with totalPages 3 and pages 1 and 2
        // loaded, 2 < 3, so more data remains.
        return pageDataMap.keySet().size() < totalPages;
    }

    /**
     * Returns the lowest page in 1..totalPages not yet loaded, e.g. pages {1, 3} of 3 gives 2;
     * once all are loaded it returns totalPages itself.
     */
    public int nextPage() {
        for (int i = 1; i <= totalPages; i++) {
            if (!pageDataMap.containsKey(i)) return i;
        }
        return totalPages;
    }
}
