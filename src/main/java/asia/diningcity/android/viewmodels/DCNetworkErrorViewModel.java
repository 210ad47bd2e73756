/*
 * Generic ViewModel exposing one DCEventLiveData of type T; setLiveData forwards each value to its
 * setValue.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.ViewModel;

import asia.diningcity.android.utilities.liveevent.DCEventLiveData;

public class DCNetworkErrorViewModel<T> extends ViewModel {
    private DCEventLiveData<T> liveData = new DCEventLiveData<>();

    public DCEventLiveData<T> getLiveData() {
        return liveData;
    }

    public void setLiveData(T model) {
        liveData.setValue(model);
    }
}
