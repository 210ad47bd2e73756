/*
 * Wraps a paged list of restaurants with the total count, total pages and current page, and
 * reports whether more pages remain. Restaurants can arrive under "items" or under "restaurants",
 * read through separate getters. Only the restaurants list can be replaced.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCRestaurantsResponse {
    @SerializedName("items")
    private List<DCRestaurantModel> items;
    @SerializedName("restaurants")
    private List<DCRestaurantModel> restaurants;
    @SerializedName("total_count")
    private Integer totalCount;
    @SerializedName("total_pages")
    private Integer totalPages;
    @SerializedName("current_page")
    private Integer currentPage;

    public List<DCRestaurantModel> getItems() {
        return items;
    }

    public List<DCRestaurantModel> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(List<DCRestaurantModel> restaurants) {
        this.restaurants = restaurants;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    /** True while a page after the current one is left. */
    public boolean shouldLoadMore() {
        // Both counters must be set. For example, current 2 of 3 gives true, 3 of 3 gives false,
        // and a null on either side gives false.
        return currentPage != null && totalPages != null && currentPage < totalPages;
    }
}
