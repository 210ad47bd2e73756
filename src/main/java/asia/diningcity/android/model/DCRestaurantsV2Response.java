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

    public List<DCRestaurantV2Model> getRestaurants() {
        return restaurants;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setRestaurants(List<DCRestaurantV2Model> restaurants) {
        this.restaurants = restaurants;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
