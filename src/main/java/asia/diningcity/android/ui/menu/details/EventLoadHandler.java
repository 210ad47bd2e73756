/*
 * Turns the repository's event-load callback into a view-model event: any non-null error posts an
 * ErrorEvent, otherwise a SelectEventEvent carries the loaded event to the observer, which
 * navigates with it.
 */
package asia.diningcity.android.ui.menu.details;

import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.model.DCEventModel;

class EventLoadHandler implements MenuRepository.EventCallback {

    public final MenuDetailsViewModel viewModel;

    public EventLoadHandler(MenuDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onEventLoaded(DCEventModel event, String error) {
        if (error != null) {
            viewModel.events.setValue(new ErrorEvent());
        } else {
            viewModel.events.setValue(new SelectEventEvent(event));
        }
    }
}
