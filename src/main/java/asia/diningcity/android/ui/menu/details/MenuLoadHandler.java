/*
 * Adapts the repository's menu callback into view-model events: a non-null error posts ErrorEvent
 * and drops the data, otherwise the menu, events, deals and reviews travel together in one
 * MenuLoadedEvent.
 */
package asia.diningcity.android.ui.menu.details;

import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.model.DCMenuModel;

import java.util.List;

class MenuLoadHandler implements MenuRepository.MenuCallback {

    public final MenuDetailsViewModel viewModel;

    public MenuLoadHandler(MenuDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onMenuLoaded(DCMenuModel menu, List events,
                             List deals, List reviews, String error) {
        if (error != null) {
            viewModel.events.setValue(new ErrorEvent());
        } else {
            viewModel.events.setValue(new MenuLoadedEvent(menu, events, deals, reviews));
        }
    }
}
