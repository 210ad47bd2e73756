/*
 * Holds the selected region as LiveData that starts as null. setRegion uses setValue, so it must
 * be called on the main thread.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCRegionModel;

public class RegionViewModel extends ViewModel {

    public final MutableLiveData<DCRegionModel> region = new MutableLiveData<>(null);
    public final void setRegion(DCRegionModel region) {
        this.region.setValue(region);
    }

}
