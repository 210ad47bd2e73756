package asia.diningcity.android.ui.menu.list;

import callbacks.MenuCallback;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.model.DCEventMenuModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * Owner is cast differently per call: a MenuListAdapter2.ViewHolder for loaded events, a
 * DCMenusFragment for search text, and a MenuListViewModel for loaded menus. Any other owner type
 * throws ClassCastException.
 */
public final class MenusCallback implements Consumer, MenuCallback, MenuRepository.EmptyCallback {
    public final Object owner;

    @Override
    public void onEventMenuClick(DCEventMenuModel event) {
        MenuListAdapter2.ActionListener listener = ((MenuListAdapter2.ViewHolder) owner).adapter.listener;
        if (listener != null) {
            listener.onEventSelected(event);
        }
    }

    @Override
    public void accept(Object it) {
        String textQuery = (String) it;
        DCMenusFragment fragment = (DCMenusFragment) owner;
        // An empty query posts a search with null results, which the observer shows as the empty
        // state.
        if (textQuery.isEmpty()) {
            fragment.viewModel.events.setValue(new SearchAction(null));
        } else {
            MenuListViewModel viewModel = fragment.viewModel;
            Integer regionId = fragment.regionId;
            MenuRepository repository = viewModel.repository;
            if (repository != null) {
                repository.searchMenus(regionId, textQuery, new MenuListResultCallback(viewModel));
            }
        }
        Log.d("DCMenusFragment", textQuery);
    }

    public void onMenusLoaded(List popularMenus, Map menusByName, List eventMenus, String restaurantName, String error) {
        MutableLiveData liveData = ((MenuListViewModel) owner).events;
        // An error wins over any data passed with it.
        if (error != null) {
            liveData.setValue(new ErrorState());
        } else {
            liveData.setValue(new ReadyState(popularMenus, menusByName, eventMenus, restaurantName));
        }
    }

    public MenusCallback(Object owner) {
        this.owner = owner;
    }
}
