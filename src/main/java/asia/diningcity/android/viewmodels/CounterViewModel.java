package asia.diningcity.android.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

public class CounterViewModel extends ViewModel {

    /**
     * The starting value given to counter is 0.
     */
    public final Q_2<Integer> counter = new Q_2<>(0);

}
