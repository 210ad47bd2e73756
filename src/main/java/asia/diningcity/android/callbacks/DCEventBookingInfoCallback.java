/*
 * Delivers the event booking info model and a message string in one call.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCEventBookingInfoModel;

public interface DCEventBookingInfoCallback {
    void onGotEventBookingInfo(DCEventBookingInfoModel bookingInfoModel, String message);
}
