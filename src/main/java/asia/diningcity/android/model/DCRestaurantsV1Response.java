package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCRestaurantsV1Response {
    @b("pages")
    private Integer pages;
    @b("restaurants")
    private List<DCRestaurantV1Model> restaurants;

    public Integer getPages() {
        return pages;
    }

    public List<DCRestaurantV1Model> getRestaurants() {
        return restaurants;
    }
}
