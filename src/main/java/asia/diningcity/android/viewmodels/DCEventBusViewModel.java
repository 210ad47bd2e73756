/*
 * Generic ViewModel that relays the latest value of type T through MutableLiveData, so an observer
 * attaching later still receives the last value set.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DCEventBusViewModel<T> extends ViewModel {
    private MutableLiveData<T> eventBus = new MutableLiveData<>();

    public MutableLiveData<T> getEventBusValue() {
        return eventBus;
    }

    public void setEventBusValue(T event) {
        eventBus.setValue(event);
    }
}
