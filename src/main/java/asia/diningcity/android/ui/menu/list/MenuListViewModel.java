/*
 * Holds the menu repository and the events LiveData that the result callbacks post to.
 */
package asia.diningcity.android.ui.menu.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.data.MenuRepository;

public class MenuListViewModel extends ViewModel {
    public MenuRepository repository;
    public MutableLiveData events;

}
