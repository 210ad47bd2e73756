/*
 * State posted by loadShareData with the booking info, meaning share options can be shown.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;

public class ReadyState extends ShareState {

    public DCBookingShareInfoModel shareInfo;

    @Override
    public final ShareStatus getStatus() {
        return ShareStatus.ready;
    }
}
