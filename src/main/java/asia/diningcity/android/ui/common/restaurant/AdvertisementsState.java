/*
 * Page data for the advertisements list; RestaurantAdsCallback fills it, using an empty list when
 * none arrive.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.PageData;

import java.util.List;

public class AdvertisementsState extends PageData {
    public List<DCAdvertisementModel> advertisements;
}
