/*
 * Page data for one advertisement load; the list starts empty rather than null, but
 * setAdvertisements stores whatever list it is given.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementData extends PageData {

    private List<DCAdvertisementModel> advertisements = new ArrayList<>();

    public List<DCAdvertisementModel> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<DCAdvertisementModel> advertisements) {
        this.advertisements = advertisements;
    }
}
