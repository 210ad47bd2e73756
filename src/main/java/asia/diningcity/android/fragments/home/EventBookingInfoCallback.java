/*
 * Receives event booking details and stores them on the home fragment's eventBookingInfo field.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCEventBookingInfoModel;
import callbacks.EventDetailRequestCallback;

class EventBookingInfoCallback implements EventDetailRequestCallback {
    public final DCHomeFragment homeFragment;

    public EventBookingInfoCallback(DCHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onBookingInfo(DCEventBookingInfoModel bookingInfo, String message) {
        // A null result keeps any earlier booking info, and the message argument is not used.
        if (bookingInfo != null) {
            this.homeFragment.eventBookingInfo = bookingInfo;
        }
    }
}
