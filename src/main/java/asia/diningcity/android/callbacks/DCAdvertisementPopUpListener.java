/*
 * Two callbacks: selection passes the whole pop-up model, while dismissal passes only the pop-up's
 * Integer id.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCAdvertisementPopUpModel;

public interface DCAdvertisementPopUpListener {
    void onAdvertisementPopUpSelected(DCAdvertisementPopUpModel advertisementPopUpModel);
    void onAdvertisementPopUpDismissed(Integer advertisementPopUpId);
}
