/*
 * Page data for one load of advertised restaurants; the list starts empty, but setRestaurants
 * stores whatever list it is given, null included.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdsData extends PageData {

    private List<DCRestaurantModel> restaurants = new ArrayList<>();

    public List<DCRestaurantModel> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(List<DCRestaurantModel> restaurants) {
        this.restaurants = restaurants;
    }
}
