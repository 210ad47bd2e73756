/*
 * Holds the sheet's repository, the last loaded timeslots for replay, and the state stream; the
 * factory sets repository and state.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.model.DCTimeslotsModel;

public class TimeslotsViewModel extends ViewModel {
    public MenuRepository repository;

    public DCTimeslotsModel timeslots;

    public MutableLiveData<UiState> state;
}
