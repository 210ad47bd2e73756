/*
 * Holds a counter as observable LiveData that starts at zero.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CounterViewModel extends ViewModel {

    public final MutableLiveData<Integer> counter = new MutableLiveData<>(0);

}
