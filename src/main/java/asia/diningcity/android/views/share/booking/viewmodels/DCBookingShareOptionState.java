/*
 * A state holding the chosen share option together with the booking model to share. Its type is
 * fixed as processing, so observers that switch on getType treat it as the processing step and
 * read the option and model from here.
 */
package asia.diningcity.android.views.share.booking.viewmodels;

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
