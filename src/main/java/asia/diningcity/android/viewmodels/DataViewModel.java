package asia.diningcity.android.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

public class DataViewModel extends ViewModel {

    /**
     * This takes any Object, so readers must cast what they get.
     */
    public final Q_2<Object> data = new Q_2<>();

}
