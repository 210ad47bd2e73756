/*
 * Holds one observable value of any type, which starts with no value set.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DataViewModel extends ViewModel {

    public final MutableLiveData<Object> data = new MutableLiveData<>();

}
