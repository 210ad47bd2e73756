package callbacks;

import asia.diningcity.android.model.DCEventBookingInfoModel;

/** The booking info of an event, or the error message when it could not be loaded. */
public interface EventDetailRequestCallback {
    void onBookingInfo(DCEventBookingInfoModel bookingInfo, String error);
}
