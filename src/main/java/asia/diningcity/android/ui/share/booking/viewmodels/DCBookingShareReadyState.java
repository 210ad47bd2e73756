/*
 * Share state with the fixed type ready that carries the share info; it keeps the object reference
 * it was given, so later in-place changes to that object show through getShareInfo.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;

public class DCBookingShareReadyState extends DCBookingShareState {
    private DCBookingShareInfoModel shareInfo;

    public DCBookingShareReadyState(DCBookingShareInfoModel shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public DCBookingShareStateType getType() {
        return DCBookingShareStateType.ready;
    }

    public DCBookingShareInfoModel getShareInfo() {
        return this.shareInfo;
    }
}
