/*
 * Stores each new list of advertisement pop-ups in the activity as given and starts showing them
 * from index 0.
 */
package asia.diningcity.android.activities;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCAdvertisementPopUpModel;

import java.util.List;

class RegionListObserver implements Observer {
    public final MainActivity activity;

    public RegionListObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List<DCAdvertisementPopUpModel> list = (List<DCAdvertisementPopUpModel>)o;
        activity.advertisementList = list;
        MainActivity.showAdvertisementPopUps(activity, 0);
    }
}
