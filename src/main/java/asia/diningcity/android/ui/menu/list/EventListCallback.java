/*
 * Turns the repository's event lookup result into a UI action on the view model's events LiveData:
 * ErrorState when an error string arrives, otherwise a SelectEventAction carrying the event.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.data.MenuRepository;
import asia.diningcity.android.model.DCEventModel;

class EventListCallback implements MenuRepository.EventCallback {
    public final MenuListViewModel viewModel;

    public EventListCallback(MenuListViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public void onEventLoaded(DCEventModel event, String error) {
        // LiveData.setValue must run on the main thread, so the repository has to invoke this
        // callback there.
        if (error != null) {
            viewModel.events.setValue(new ErrorState());
        } else {
            viewModel.events.setValue(new SelectEventAction(event));
        }
    }
}
