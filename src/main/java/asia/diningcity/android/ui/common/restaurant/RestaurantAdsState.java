/*
 * Page data holding restaurant models for ads; the list starts empty instead of null.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdsState extends PageData {
    public List<DCRestaurantModel> advertisements = new ArrayList<>();
}
