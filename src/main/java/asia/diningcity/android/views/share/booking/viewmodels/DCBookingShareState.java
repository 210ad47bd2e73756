/*
 * Base type for the share screen's states, each reporting a DCBookingShareStateType through
 * getType so observers can switch on it. The static factories build each concrete state, so
 * callers can create states without naming the subclasses.
 */
package asia.diningcity.android.views.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;

public abstract class DCBookingShareState {

    public abstract DCBookingShareStateType getType();

    public static DCBookingShareReadyState newReadyState(DCBookingShareInfoModel shareInfo) {
        return new DCBookingShareReadyState(shareInfo);
    }

    public static DCBookingShareMessageState newMessageState(DCBookingShareStateType type, String message) {
        return new DCBookingShareMessageState(type, message);
    }

    public static DCBookingShareOptionState newOptionState(DCShareOptionType shareOptionType, DCBookingShareInfoModel shareInfo) {
        return new DCBookingShareOptionState(shareOptionType, shareInfo);
    }

    public static DCBookingShareGeneralState newGeneralState(DCBookingShareStateType type) {
        return new DCBookingShareGeneralState(type);
    }

}
