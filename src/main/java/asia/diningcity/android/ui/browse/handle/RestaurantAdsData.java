/*
 * Page result holding the sponsored restaurants shown above the browse list. The list starts out
 * empty rather than null, but the setter can replace it.
 */
package asia.diningcity.android.ui.browse.handle;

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
