/*
 * Base of the booking share states: each subclass reports a DCBookingShareStateType, and observers
 * switch on it and cast to the subclass to read its extra data. The view model builds states
 * through these static factories; ready and option states fix their own type, while message and
 * general states take it from the caller.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import asia.diningcity.android.model.DCBookingShareInfoModel;

public abstract class DCBookingShareState {
    public abstract DCBookingShareStateType getType();

    public static DCBookingShareReadyState newReadyState(DCBookingShareInfoModel shareInfo) {
        return new DCBookingShareReadyState(shareInfo);
    }

    public static DCBookingShareMessageState newMessageState(DCBookingShareStateType stateType, String message) {
        return new DCBookingShareMessageState(stateType, message);
    }

    public static DCBookingShareOptionState newOptionState(DCShareOptionType shareOptionType, DCBookingShareInfoModel shareInfo) {
        return new DCBookingShareOptionState(shareOptionType, shareInfo);
    }

    public static DCBookingShareGeneralState newGeneralState(DCBookingShareStateType stateType) {
        return new DCBookingShareGeneralState(stateType);
    }
}
