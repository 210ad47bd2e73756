package asia.diningcity.android.viewmodels;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

public class StatusViewModel extends ViewModel {

    public final Q_2 errors = new Q_2();
    /**
     * loading is a plain field, so changes to it notify nobody.
     */
    public Boolean loading = false;
    public final Q_2 messages = new Q_2();

}
