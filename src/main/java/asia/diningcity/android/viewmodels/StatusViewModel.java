/*
 * Groups error and message streams as untyped LiveData alongside a plain loading flag that is not
 * observable.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StatusViewModel extends ViewModel {

    public final MutableLiveData errors = new MutableLiveData();
    public Boolean loading = false;
    public final MutableLiveData messages = new MutableLiveData();

}
