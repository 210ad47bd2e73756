/*
 * Keeps a notification count in LiveData that starts at 0, so observers get a number before any
 * count is set.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DCNotificationViewModel extends ViewModel {
    private final MutableLiveData<Integer> liveData = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getLiveData() {
        return liveData;
    }

    public void setNotificationCount(int count) {
        // The int is boxed to Integer; like any setValue, this must run on the main thread.
        liveData.setValue(count);
    }
}
