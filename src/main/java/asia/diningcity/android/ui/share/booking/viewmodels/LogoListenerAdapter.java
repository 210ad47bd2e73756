/*
 * Receives the share logo for an event booking and writes it into the view model's current
 * shareInfo.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.model.DCShareLogoModel;
import asia.diningcity.android.repositories.share.ShareRepository;

class LogoListenerAdapter implements ShareRepository.LogoCallback {

    public final BookingShareViewModel viewModel;

    public LogoListenerAdapter(BookingShareViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onShareLogoLoaded(DCShareLogoModel inputShareLogo) {
        // A null shareInfo drops the logo; otherwise the object is mutated in place and passed
        // back through setShareInfo.
        DCBookingShareInfoModel updatedInfo =  viewModel.shareInfo;
        if (updatedInfo != null) {
            updatedInfo.setShareLogo(inputShareLogo);
            viewModel.setShareInfo(updatedInfo);
        }
    }
}
