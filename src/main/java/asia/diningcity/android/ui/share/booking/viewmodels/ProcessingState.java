/*
 * State meaning the chosen share option is being carried out, carrying the option and the booking
 * info to share.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;

public class ProcessingState extends ShareState {

    public ShareOption shareOption;
    public DCBookingShareInfoModel shareInfo;

    @Override
    public final ShareStatus getStatus() {
        return ShareStatus.processing;
    }
}
