/*
 * Turns the repository's search result into a UI action on the view model's events LiveData:
 * ErrorState on an error, otherwise a SearchAction with the results.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.data.MenuRepository;

import java.util.List;

class MenuListResultCallback implements MenuRepository.SearchCallback {
    public final MenuListViewModel viewModel;

    public MenuListResultCallback(MenuListViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public void onSearchLoaded(String error, List results) {
        if (error != null) {
            viewModel.events.setValue(new ErrorState());
        } else {
            viewModel.events.setValue(new SearchAction(results));
        }
    }
}
