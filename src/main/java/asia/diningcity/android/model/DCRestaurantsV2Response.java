package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCRestaurantsV2Response {
    @b("restaurants")
    private List<DCRestaurantV2Model> restaurants;
    @b("total_count")
    private Integer totalCount;
    @b("total_pages")
    private Integer totalPages;
    @b("current_page")
    private Integer currentPage;

    public List<DCRestaurantV2Model> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(List<DCRestaurantV2Model> restaurants) {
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
}
