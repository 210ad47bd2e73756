/*
 * Wraps a page of V2 restaurants with the total count, total pages and current page. The list and
 * every count can be set after parsing, and the current page has a setter but no getter.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCRestaurantsV2Response {
    @SerializedName("restaurants")
    private List<DCRestaurantV2Model> restaurants;
    @SerializedName("total_count")
    private Integer totalCount;
    @SerializedName("total_pages")
    private Integer totalPages;
    @SerializedName("current_page")
    private Integer currentPage;

    public List<DCRestaurantV2Model> getRestaurants() {
        return restaurants;
    }

    /**
     * Keeps the list reference given, so changes made to that list later show through this
     * response.
     */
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
