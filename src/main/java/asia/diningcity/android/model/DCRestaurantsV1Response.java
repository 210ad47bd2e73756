/*
 * Wraps one page of flat V1 restaurants with the page count. Both are null when the response lacks
 * them, and only getters are offered.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCRestaurantsV1Response {
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("restaurants")
    private List<DCRestaurantV1Model> restaurants;

    public Integer getPages() {
        return pages;
    }

    public List<DCRestaurantV1Model> getRestaurants() {
        return restaurants;
    }
}
