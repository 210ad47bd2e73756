/*
 * Receives the loaded event for a booking share and stores it in the view model's current
 * shareInfo.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.repositories.share.ShareRepository;

class EventListenerAdapter implements ShareRepository.EventCallback {

    public final BookingShareViewModel viewModel;

    public EventListenerAdapter(BookingShareViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onEventLoaded(DCEventModel o) {
        // If shareInfo has been cleared meanwhile, the event is dropped; setShareInfo reapplies
        // the region flag.
        DCBookingShareInfoModel updatedInfo =  viewModel.shareInfo;
        if (updatedInfo != null) {
            updatedInfo.setEvent(o);
            viewModel.setShareInfo(updatedInfo);
        }
    }
}
