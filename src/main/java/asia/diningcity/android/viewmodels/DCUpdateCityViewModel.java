/*
 * Relays a chosen DCRegionModel to observers through LiveData that starts with an explicit null
 * value.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCRegionModel;

public class DCUpdateCityViewModel extends ViewModel {
    /**
     * Constructed with null, so observers receive null right away and must handle it.
     */
    MutableLiveData<DCRegionModel> updateCityLiveData = new MutableLiveData<>(null);

    public MutableLiveData<DCRegionModel> getUpdateCityLiveData() {
        return updateCityLiveData;
    }

    public void setUpdateCityLiveData(DCRegionModel model) {
        updateCityLiveData.setValue(model);
    }
}
