/*
 * Accumulates paged restaurant responses by page index and rebuilds one merged restaurant list on
 * every update. Total pages, total count and the active-search flag always come from the latest
 * update. hasMoreData and nextPage compare the set of loaded page indexes with totalPages to
 * decide whether, and which, page to request next.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.utilities.Utils;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

public class BrowseData extends PageData {
    /**
     * Keyed by page index, so loading the same page again replaces its earlier response instead of
     * adding its rows twice.
     */
    private final Map<Integer, DCRestaurantsV2Response> pageDataMap = new HashMap<>();
    @Getter
    private Integer totalPages = 1;
    @Getter
    private Integer totalCount = 0;
    private Boolean isActiveSearch = false;
    @Getter
    private List<DCRestaurantV2Model> restaurants = new ArrayList<>();

    public Boolean isActiveSearch() {
        return isActiveSearch;
    }

    /**
     * data must not be null, since its totals are read directly before any check.
     */
    public void update(Integer pageIndex, DCRestaurantsV2Response data, Boolean isActiveSearch) {
        this.pageDataMap.put(pageIndex, data);
        this.totalPages = data.getTotalPages();
        this.totalCount = data.getTotalCount();
        this.isActiveSearch = isActiveSearch;
        // Merge restaurants of all loaded pages in page order, then drop duplicates by id
        var list = new ArrayList<DCRestaurantV2Model>();
        this.pageDataMap.keySet().stream().sorted().forEach(key -> {
            var responseData = this.pageDataMap.get(key);
            if (responseData != null && responseData.getRestaurants() != null) {
                list.addAll(responseData.getRestaurants());
            }
        });
        restaurants = Utils.deduplicate(list, DCRestaurantV2Model::getId);
    }

    public boolean hasMoreData() {
        // Counts loaded pages, not the highest index: with totalPages 3 and pages 1 and 3 loaded,
        // 2 < 3 means more remain.
        return this.pageDataMap.keySet().size() < totalPages;
    }

    public int nextPage() {
        // Scans from page 1 and returns the first gap, e.g. pages 1 and 3 loaded of 3 gives 2; if
        // none is missing it falls back to totalPages.
        for (int i = 1; i <= totalPages; i++) {
            if (!this.pageDataMap.containsKey(i)) {
                return i;
            }
        }
        return totalPages;
    }
}
