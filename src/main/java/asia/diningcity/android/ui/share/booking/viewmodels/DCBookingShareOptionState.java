/*
 * Share state posted once a share option may run, carrying the chosen option and the share info.
 * Its type is fixed at processing whatever option it holds, so observers switch on the type and
 * then cast to read both fields.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;

public class DCBookingShareOptionState extends DCBookingShareState {
    private DCShareOptionType shareOptionType;
    private DCBookingShareInfoModel shareInfo;

    public DCBookingShareOptionState(DCShareOptionType shareOptionType, DCBookingShareInfoModel shareInfo) {
        this.shareOptionType = shareOptionType;
        this.shareInfo = shareInfo;
    }

    @Override
    public DCBookingShareStateType getType() {
        return DCBookingShareStateType.processing;
    }

    public DCShareOptionType getShareOptionType() {
        return shareOptionType;
    }

    public DCBookingShareInfoModel getShareInfo() {
        return shareInfo;
    }
}
