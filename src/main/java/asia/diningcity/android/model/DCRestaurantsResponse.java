package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCRestaurantsResponse {
    @b("items")
    private List<DCRestaurantModel> items;
    @b("restaurants")
    private List<DCRestaurantModel> restaurants;
    @b("total_count")
    private Integer totalCount;
    @b("total_pages")
    private Integer totalPages;
    @b("current_page")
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
        return currentPage != null && totalPages != null && currentPage < totalPages;
    }
}
