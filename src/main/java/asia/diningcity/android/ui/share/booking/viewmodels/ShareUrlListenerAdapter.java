/*
 * Stores the loaded share URL into the view model's current shareInfo. Unlike the other adapters,
 * it checks the loaded value rather than shareInfo.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.model.DCShareUrlModel;
import asia.diningcity.android.repositories.share.ShareRepository;

class ShareUrlListenerAdapter implements ShareRepository.UrlCallback {

    public final BookingShareViewModel viewModel;

    public ShareUrlListenerAdapter(BookingShareViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onShareUrlLoaded(DCShareUrlModel urlModel) {
        // A null URL result is ignored, leaving any earlier URL in place.
        if (urlModel == null) {
            return;
        }

        DCBookingShareInfoModel updatedInfo =  viewModel.shareInfo;
        updatedInfo.setShareUrl(urlModel);
        viewModel.setShareInfo(updatedInfo);
    }
}
