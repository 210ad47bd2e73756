/*
 * Exposes one untyped LiveData value. setValue passes through to it and must run on the main
 * thread.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ValueViewModel<T> extends ViewModel {

    public final MutableLiveData liveData = new MutableLiveData();

    public final void setValue(Object value) {
        this.liveData.setValue(value);
    }

}
