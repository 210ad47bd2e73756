/*
 * A state whose type is always ready and which carries the booking model; the view model passes it
 * the same model object that its lookup callbacks later fill in.
 */
package asia.diningcity.android.views.share.booking.viewmodels;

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
        return shareInfo;
    }

}
