/*
 * Holds the LiveData of screen events and the repository; MenuDetailsViewModelFactory sets both
 * fields.
 */
package asia.diningcity.android.ui.menu.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.data.MenuRepository;

public class MenuDetailsViewModel extends ViewModel {
    public MutableLiveData<MenuDetailsEvent> events;

    public MenuRepository repository;
}
