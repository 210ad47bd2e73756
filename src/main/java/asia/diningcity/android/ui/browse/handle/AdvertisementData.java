/*
 * Carries one loaded list of advertisement models as page data; the list starts empty, so an empty
 * result still yields a list.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class AdvertisementData extends PageData {

    @Getter
    @Setter
    private List<DCAdvertisementModel> advertisements = new ArrayList<>();
}
