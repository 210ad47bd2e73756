package asia.diningcity.android.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

public class ValueViewModel<T> extends ViewModel {

    public final Q_2 liveData = new Q_2();

    /**
     * This accepts any Object, and nothing ties the value to T.
     */
    public final void setValue(Object value) {
        this.liveData.j(value);
    }

}
